@file:JvmName("CollectionExtensions")

package unnamed

/** This list, or null when it is null or empty, so that `?: return` can skip the empty case. */
fun <T> List<T>?.noNullOrEmpty(): List<T>? = if (isNullOrEmpty()) null else this
