package unnamed

import org.reactivestreams.Subscription as SubscriptionHandle

/**
 * Callback that receives a reactive-streams Subscription and ignores it.
 */
internal object UnusedResultHandler : Function1<SubscriptionHandle, Unit> {
    override fun invoke(p1: SubscriptionHandle) {
        // empty
    }
}
