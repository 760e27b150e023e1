/*
 * Lets a press gesture wait for its press to end. reset() takes the mutex, then release() or
 * cancel() sets its flag and frees the mutex, which wakes tryAwaitRelease; that call returns true
 * only after a release. reset() must run before each press so that the unlock calls find a held
 * lock.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class PressGestureHandler(val density: Density): PressGestureScope, Density by density {
    val mutex = Mutex(false)
    var released = false
    var cancelled = false

    fun cancel() {
        cancelled = true
        mutex.unlock()
    }

    fun release() {
        released = true
        mutex.unlock()
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !cancelled) {
            // suspends until release() or cancel() unlocks the mutex
            mutex.lock()
            mutex.unlock()
        }
        return released
    }

    suspend fun reset() {
        // stays locked until release() or cancel()
        mutex.lock()
        released = false
        cancelled = false
    }
}
