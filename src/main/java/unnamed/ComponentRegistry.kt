package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * The conference SDK's components: made from their [definitions] when first looked up
 * ([Debug.loadComponents]) and kept in [components]. Loading and lookup hold the [mutex].
 */
internal class ComponentRegistry(val definitions: List<() -> Any>) {
    val mutex = Mutex()

    val components = mutableListOf<Any>()

    /** Whether the definitions were made into components. */
    var loaded = false
}
