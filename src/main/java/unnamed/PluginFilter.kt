package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each event of the plugin stream [stream] to [transform] with its payload, while [filter]
 * allows it; events arriving while it does not are dropped (and logged).
 */
class PluginFilter<T>(
    private val stream: String,
    private val filter: () -> Boolean,
    private val source: Flowable<PluginData>,
    private val logTag: String,
    private val transform: ((EventType, String) -> T?)?,
) : Consumer<PluginData> {

    override fun accept(data: PluginData) {
        if (filter()) {
            transform?.invoke(data.event, data.payload)
        } else {
            debugLogNamed(logTag) { "$stream: ${data.event} dropped" }
        }
    }

    override fun toString(): String = "PluginFilter($stream, source=$source)"
}
