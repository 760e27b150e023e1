package unnamed

import android.util.Log

/** Logging and component loading of the conference SDK. */
internal object Debug {
    /** Logs [message] under [tag] when debug logging is on. */
    inline fun log(tag: String, message: () -> String) {
        if (DebugConfig.DEBUG_ENABLED) {
            Log.d(tag, message())
        }
    }

    /** Makes the [registry]'s [definitions] into components with [loader], once. */
    fun loadComponents(registry: ComponentRegistry, definitions: List<() -> Any>, loader: (() -> Any) -> Unit) {
        if (!registry.loaded) {
            definitions.forEach(loader)
            registry.loaded = true
        }
    }
}
