/*
 * Suspend action that passes a rendered frame's ratio to the subscriber's connection listener,
 * skipped once the subscriber is detached.
 */
package unnamed

class OnFrameRenderedCoroutine(
    private val subscriber: VideoRoomSubscriber,
    private val width: Int,
    private val height: Int,
    private val ratio: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!subscriber.isDetached()) {
            subscriber.connectionListener?.onFrameRendered(subscriber, ratio)
        }
    }
}
