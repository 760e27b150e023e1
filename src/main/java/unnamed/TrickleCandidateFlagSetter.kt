/*
 * Adds to the subscriber the flag that onSubscriberError tests for its TRICKLE report.
 */
package unnamed

class TrickleCandidateFlagSetter(private val subscriber: VideoRoomSubscriber) : () -> Unit {
    override fun invoke() {
        subscriber.addFlag(0x4000000)
    }
}
