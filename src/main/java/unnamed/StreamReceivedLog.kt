/*
 * Builds a log line with the received streams and the member's current streams and media tracks.
 */
package unnamed

internal class StreamReceivedLog(
  private val streams: List<ConnectedStream>,
  private val member: RemoteMemberImpl
) : () -> String {
  override fun invoke(): String {
    // Fetched inside invoke rather than captured at construction, so a message built later shows
    // the state at that later moment.
    val currentStreams = member.streamInfoEvent.streams
    val currentMediaTracks = member.mediaTracks

    return "onStreamReceived() called with streams=$streams, currentStreams=$currentStreams, currentMediaTracks=$currentMediaTracks"
  }
}
