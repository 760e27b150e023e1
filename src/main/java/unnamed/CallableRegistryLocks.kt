package unnamed

import kotlinx.coroutines.sync.withLock

// The locked access to a CallableRegistry's entries: every read and change holds its lock.

/** Runs [block] on the registry's entries while holding its lock, and returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun <K, V, R> CallableRegistry<K, V>.withLock(block: (MutableMap<K, V>) -> R): R =
    lock.withLock { block(entries as MutableMap<K, V>) }

/** Stores [value] under [key], replacing what was there. */
suspend fun <K, V> CallableRegistry<K, V>.put(key: K, value: V) {
    withLock { it[key] = value }
}

/** Removes every entry. */
suspend fun <K, V> CallableRegistry<K, V>.clear() {
    withLock { it.clear() }
}

/** Runs [block] with the registry's name and entries while holding its lock, and returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun <K, V, R> CallableRegistry<K, V>.withLock(block: (String, MutableMap<K, V>) -> R): R =
    lock.withLock { block(callableName, entries as MutableMap<K, V>) }

/** Runs [block] on the registry's entries (as its receiver) while holding its lock. */
@Suppress("UNCHECKED_CAST")
suspend fun <K, V, R> CallableRegistry<K, V>.access(block: MutableMap<K, V>.() -> R): R =
    lock.withLock { (entries as MutableMap<K, V>).block() }
