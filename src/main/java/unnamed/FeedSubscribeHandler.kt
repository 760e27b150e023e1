/*
 * Pairs each received subscription with the feed id given at construction and adds the pair to the
 * member's feedDisposables.
 */
package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** Add a feed subscription to [RemoteMemberImpl.feedDisposables]. */
internal class FeedSubscribeHandler(
  private val member: RemoteMemberImpl,
  private val feedId: Long
) : (Disposable) -> Unit {
  override fun invoke(subscription: Disposable) {
    member.feedDisposables += feedId to subscription
  }
}
