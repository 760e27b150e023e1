/*
 * Adds to the subscriber the flag that onSubscriberError tests for its TRICKLE_COMPLETED report.
 */
package unnamed

class TrickleCompletedFlagSetter(private val subscriber: VideoRoomSubscriber) : () -> Unit {
    override fun invoke() {
        subscriber.addFlag(0x4400000)
    }
}
