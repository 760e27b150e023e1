package unnamed

import kotlinx.coroutines.launch

/** For each [MediaEvent] response from the remote member, schedule a response action. */
internal class MediaEventResponseHandler(
  private val member: RemoteMemberImpl,
  private val feedId: Long
) : (MediaEvent, String) -> Unit {
  override fun invoke(mediaEvent: MediaEvent, response: String) {
    // Launch returns at once, so invoke never waits; work runs on coroutineScope4.
    member.coroutineScope4.launch {
      MediaEventResponseAction(member, feedId, mediaEvent, response)
    }
  }
}
