/*
 * Checks whether camera feeds still exist for the cameras the caller expects. If they do not, it
 * launches onDisconnected on the main dispatcher and returns false. The local flag is matched
 * against active camera-source feeds in State.First, and the remote flag against those in
 * State.Second. Each feed list is read under the feeds lock, right after getFeeds is called with
 * an accept-all filter.
 */
package unnamed

import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun validateDisconnectCameraSource(
    scope: CoroutineScope,
    hasLocalCamera: Boolean,
    hasRemoteCamera: Boolean,
    memberHolder: LocalMemberImpl,
    onDisconnected: () -> Unit,
): Boolean {
    // With neither camera expected, the source counts as disconnected at once.
    if (!hasLocalCamera && !hasRemoteCamera) {
        // The callback is launched without waiting, so the result returned does not depend on it
        // finishing.
        scope.launch(Dispatchers.Main) {
            onDisconnected()
        }
        return false
    }

    if (hasLocalCamera && !hasRemoteCamera) {
        val feeds = memberHolder.remoteFeeds
        // getFeeds runs before feedList is read, inside the same lock hold.
        val hasCameraFeeds = feeds.lock.withLock {
            feeds.getFeeds(feeds.rawFeeds) { true }
            feeds.feedList.any {
                it.source == MediaSource2.CameraSource &&
                    it.state is RemoteFeed.State.First &&
                    it.active
            }
        }

        if (!hasCameraFeeds) {
            scope.launch(Dispatchers.Main) {
                onDisconnected()
            }
            return false
        }
    }

    if (hasRemoteCamera && !hasLocalCamera) {
        val feeds = memberHolder.remoteFeeds
        val hasCameraFeeds = feeds.lock.withLock {
            feeds.getFeeds(feeds.rawFeeds) { true }
            feeds.feedList.any {
                it.source == MediaSource2.CameraSource &&
                    it.state is RemoteFeed.State.Second &&
                    it.active
            }
        }

        if (!hasCameraFeeds) {
            scope.launch(Dispatchers.Main) {
                onDisconnected()
            }
            return false
        }
    }

    // With both cameras expected, one matching feed of either state keeps the source connected;
    // only when both are missing does it disconnect.
    if (hasLocalCamera && hasRemoteCamera) {
        val feeds = memberHolder.remoteFeeds
        val (hasLocalCameraFeeds, hasRemoteCameraFeeds) = feeds.lock.withLock {
            feeds.getFeeds(feeds.rawFeeds) { true }
            Pair(
                feeds.feedList.any {
                    it.source == MediaSource2.CameraSource &&
                        it.state is RemoteFeed.State.First &&
                        it.active
                },
                feeds.feedList.any {
                    it.source == MediaSource2.CameraSource &&
                        it.state is RemoteFeed.State.Second &&
                        it.active
                },
            )
        }

        if (!hasLocalCameraFeeds && !hasRemoteCameraFeeds) {
            scope.launch(Dispatchers.Main) {
                onDisconnected()
            }
            return false
        }
    }

    // True means every branch that applied found the feeds it needed.
    return true
}
