package unnamed

import kotlinx.coroutines.sync.withLock

// Looks up the registered component of the monitor data type and returns its value
class MonitorDataManagerJob {

    suspend fun run(): okhttp3.OkHttpClient {
        Debug.log(ConferenceHolder.logger) {
            "component() called for the type=" + ComponentType::class.java.simpleName
        }
        val registry = ConferenceHolder.registry
        // Loading and lookup share the registry lock, so the component list cannot change between
        // them.
        return registry.mutex.withLock {
            // Make sure the registered components are loaded before the lookup
            Debug.loadComponents(registry, registry.definitions, ComponentLoader(registry, 1))
            // first() throws if no component of this type is registered.
            registry.components.filterIsInstance<ComponentType>().first()
                .capture()
        }
    }
}
