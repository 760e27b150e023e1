package unnamed

import android.util.Log

class ReleaseConnectionAction(
    @JvmField val subscriber: VideoRoomSubscriber
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes; with a null peerConnection it returns at once.
        subscriber.peerConnection?.collect {
            if (DebugConfig.isDebug) {
                val tag: String = subscriber.javaClass.simpleName + "-" + System.identityHashCode(subscriber)
                Log.e(tag, "releaseConnection:: connectionClosed")
            }
        }
    }
}
