package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A list that coroutines touch one at a time: every read and change goes through [withLock].
 * [name] says whose list it is, for the logs.
 */
class SerialQueue<T>(val name: String) {
    private val mutex = Mutex()
    private val items = mutableListOf<T>()

    /** Runs [block] on the list while holding the lock, and returns its result. */
    suspend fun <R> withLock(block: (MutableList<T>) -> R): R = mutex.withLock { block(items) }

    override fun toString(): String = "$name: $items"
}
