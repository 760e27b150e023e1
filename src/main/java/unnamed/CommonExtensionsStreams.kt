@file:JvmMultifileClass
@file:JvmName("CommonExtensionsKt")

package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

// The extensions of CommonExtensions.kt that work on the conference module's plugin streams and
// its disposable mediator; same facade class (CommonExtensionsKt).

/**
 * Creates a plugin stream on the upstream event flowable and subscribes to it.
 *
 * @receiver the upstream event flowable
 * @param pluginType the plugin type associated with this plugin stream
 * @param isPublisher if true, the stream is named as a Publisher, if false as a Subscriber, if null by [logTag]
 * @param partCount added to the stream name if not 0
 * @param filterId identifies this plugin stream in its name
 * @param onError called in case of an error
 */
fun <T> Flowable<PluginData>.createPluginStream(
    pluginType: PluginType,
    isPublisher: Boolean?,
    partCount: Int,
    filterId: Any,
    filter: () -> Boolean,
    logTag: String,
    transform: ((EventType, String) -> T?)? = null,
    onError: ((Throwable) -> Unit)? = null
): Disposable {
    // With partCount 0 the name keeps an empty segment, e.g. "PluginStream-X-Publisher--id".
    val ofType = if (isPublisher == null) logTag else if (isPublisher) "Publisher" else "Subscriber"
    val msgType = pluginType.name
    val str = if (partCount != 0) partName(partCount) else ""
    val stream = "PluginStream-$msgType-$ofType-$str-$filterId"
    val candidate = this.doOnTerminate(PluginStreamSource(this, logTag, stream))
    val pluginFilter = PluginFilter(stream, filter, this, logTag, transform)
    // When onError is null, errors are dropped silently rather than raised as undeliverable.
    return candidate.subscribe(pluginFilter, { onError?.invoke(it) })
}

inline infix fun Disposable.addTo(mediator: DisposableMediator): Disposable {
    mediator.add(this)
    return this
}
