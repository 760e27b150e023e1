package unnamed

import android.util.Log

class ReleaseConnectionAction(
    @JvmField val subscriber: VideoRoomSubscriber
) {
    suspend operator fun invoke() {
        // Suspends until the connection is released; with a null peerConnection it returns at once.
        subscriber.peerConnection?.releaseConnection {
            if (DebugConfig.isDebug) {
                val tag: String = subscriber.javaClass.simpleName + "-" + System.identityHashCode(subscriber)
                Log.e(tag, "releaseConnection:: connectionClosed")
            }
        }
    }
}
