/*
 * Decides whether a camera may be connected for a local member, depending on which cameras were
 * requested. It returns false, and launches onFailure on the main dispatcher, when no camera was
 * requested or when every requested camera already shows local video; in all other cases it
 * returns true. Each check refreshes the member's source store and reads its sources while holding
 * the store mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ValidateConnectCameraContinuation(
    private val checkFrontCamera: Boolean,
    private val checkBackCamera: Boolean,
    private val member: LocalMember,
    private val onFailure: () -> Unit
) {
    suspend fun run(scope: CoroutineScope): Boolean {
        // When neither camera is requested, this fails every time.
        if (!checkFrontCamera && !checkBackCamera) {
            scope.launch(Dispatchers.Main) {
                onFailure()
            }
            return false
        }

        if (checkFrontCamera && !checkBackCamera) {
            val store = member.sourceStore
            val frontActive = store.mutex.withLock {
                // The refresh and the read below happen under the same lock, so the check sees the
                // sources as they are right after this refresh.
                refreshSources(store, store.state, SourceStoreAction(store, 3))
                store.sources.any { it.owner == SourceOwner.LOCAL && it.kind is MediaSource.Kind.FrontCamera && it.showVideo }
            }
            if (frontActive) {
                scope.launch(Dispatchers.Main) { onFailure() }
                return false
            }
        }
        if (checkBackCamera && !checkFrontCamera) {
            val store = member.sourceStore
            val backActive = store.mutex.withLock {
                refreshSources(store, store.state, SourceStoreAction(store, 3))
                store.sources.any { it.owner == SourceOwner.LOCAL && it.kind is MediaSource.Kind.BackCamera && it.showVideo }
            }
            if (backActive) {
                scope.launch(Dispatchers.Main) { onFailure() }
                return false
            }
        }
        // An example: front active and back inactive leaves this block without failing, because
        // only both cameras being active fails here.
        if (checkFrontCamera && checkBackCamera) {
            var frontActive = false
            var backActive = false
            val store = member.sourceStore
            // Both checks are taken under a single lock so they see the same source list
            store.mutex.withLock {
                refreshSources(store, store.state, SourceStoreAction(store, 3))
                frontActive = store.sources.any { it.owner == SourceOwner.LOCAL && it.kind is MediaSource.Kind.FrontCamera && it.showVideo }
                backActive = store.sources.any { it.owner == SourceOwner.LOCAL && it.kind is MediaSource.Kind.BackCamera && it.showVideo }
            }
            if (
                frontActive &&
                backActive
            ) {
                // onFailure is launched and not awaited, so it may run after this function has
                // already returned false.
                scope.launch(Dispatchers.Main) { onFailure() }
                return false
            }
        }
        return true
    }
}
