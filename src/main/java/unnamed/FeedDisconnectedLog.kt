/*
 * Builds, only when invoked, a log line naming the disconnected feed id.
 */
package unnamed

class FeedDisconnectedLog(
  private val feedId: Long,
) : () -> String {
  override fun invoke() = "onFeedDisconnected() called with feedId=$feedId"
}
