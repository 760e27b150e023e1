/*
 * Builds a log line with the dropped stream and the member's current streams and media tracks.
 */
package unnamed

internal class StreamDroppedLog(
  private val stream: ConnectedStream,
  private val member: RemoteMemberImpl
) : () -> String {
  override fun invoke(): String {
    // Read inside invoke, not at construction, so the log shows the member's state when the
    // message is built.
    val currentStreams = member.streamInfoEvent.streams
    val currentMediaTracks = member.mediaTracks

    return "onStreamDropped() called with stream=$stream, currentStreams=$currentStreams, currentMediaTracks=$currentMediaTracks"
  }
}
