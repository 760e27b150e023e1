package unnamed

import kotlinx.coroutines.launch

/** For each media event ([JanusEvent]) response from the remote member, schedule a response action. */
internal class MediaEventResponseHandler(
  private val member: RemoteMemberImpl,
  private val feedId: Long
) : (JanusEvent, String) -> Unit {
  override fun invoke(mediaEvent: JanusEvent, response: String) {
    // Launch returns at once, so invoke never waits; work runs on the member's coroutineScope.
    member.coroutineScope.launch {
      member.handleMediaEvent(feedId, mediaEvent, response)
    }
  }
}
