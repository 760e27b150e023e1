package unnamed

import org.reactivestreams.Publisher
import android.util.Log
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Both values must be positive; the loop finds the HCF by repeated subtraction. For example, 1920
 * by 1080 gives HCF 120 and returns "16:9".
 */
@Suppress("NOTHING_TO_INLINE")
inline infix fun Int.by(number: Int): String {
    var maxNumber = number
    var minNumber = this

    // Loop to find out the HCF
    while (maxNumber != minNumber) {
        if (maxNumber > minNumber)
            maxNumber -= minNumber
        else
            minNumber -= maxNumber
    }
    val hcf = minNumber
    val ratio = "${this / hcf}:${number / hcf}"
    // The ratio is logged only when both this flag and DEBUG_ENABLED are set.
    if (Pricing.ratioLog)
        infoLogNamed("zk7") { "$this & $number :: Hcf=$hcf, Ratio=$ratio" }
    return ratio
}

inline infix fun <T> MaybeEmitter<T>.completeOnce(block: () -> T) {
    // The block runs only while the emitter is still live, so a disposed consumer never triggers
    // its work.
    if (!this.isDisposed) {
        this.onSuccess(block())
        this.onComplete()
    }
}

/**
 * Later pairs replace earlier ones that have the same key, and a null value removes the key
 * instead of storing it.
 */
inline fun jsonObjectOf(vararg pairs: Pair<String, *>): JSONObject {
    val jsonObject = JSONObject()
    for ((key, value) in pairs) {
        jsonObject.put(key, value)
    }
    return jsonObject
}

inline fun Any.debugLog(block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        // The identity hash is added to the tag so log lines from different instances of one class
        // can be told apart. The message block runs only when debug is enabled.
        Log.d(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.debugLogNamed(callableName: String, block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        Log.d(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Any.errorLog(block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        Log.e(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.errorLogNamed(callableName: String, block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        Log.e(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Any.infoLog(block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        Log.i(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.infoLogNamed(callableName: String, block: () -> String) {
    if (Pricing.DEBUG_ENABLED) {
        Log.i(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Throwable.printStackIf(printStack: Boolean) {
    if (Pricing.DEBUG_ENABLED && printStack)
        printStackTrace()
}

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
    transform: ((PluginData, String) -> T?)? = null,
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

inline fun <T : Any, R : Any> Observable<T>.subscribeWithOnNext(crossinline onNext: (R) -> Unit): Disposable {
    // The flag is read once, at subscribe time, not on each error.
    val logLevel = Pricing.DEBUG_ENABLED
    // A wrong R fails the cast inside onNext, and that failure is routed to the error lambda.
    return subscribeOn(Schedulers.io()).subscribe({
        @Suppress("UNCHECKED_CAST")
        onNext(it as R)
    }, {
        it.printStackIf(logLevel)
    })
}

inline infix fun Disposable.addTo(mediator: DisposableMediator): Disposable {
    mediator.add(this)
    return this
}

inline infix fun <T : Disposable> T.withDisposable(disposableFun: (Disposable) -> Unit): T {
    disposableFun(this)
    return this
}

/**
 * Each call creates its own MainScope, and nothing here cancels it.
 */
fun runOnMain(task: suspend () -> Unit) {
    MainScope().launch {
        task()
    }
}
