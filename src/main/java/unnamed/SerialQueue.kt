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

    /** Adds [item] at the end. */
    suspend fun add(item: T): Boolean = withLock { it.add(item) }

    /** Removes the first occurrence of [item]; false when it is not in the list. */
    suspend fun remove(item: T): Boolean = withLock { it.remove(item) }

    suspend fun clear() = withLock { it.clear() }

    /** The first item that matches [predicate], or null. */
    suspend fun firstOrNull(predicate: (T) -> Boolean): T? = withLock { it.firstOrNull(predicate) }

    /** Runs [action] on every item, in order, while holding the lock. */
    suspend fun forEach(action: (T) -> Unit) = withLock { it.forEach(action) }

    override fun toString(): String =
        if (mutex.tryLock()) {
            try {
                "$name: $items"
            } finally {
                mutex.unlock()
            }
        } else {
            "$name: [busy]"
        }
}
