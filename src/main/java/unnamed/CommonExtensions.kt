/*
 * Extension helpers for ratio text, RxJava, JSON building and Android logging. The log helpers
 * only log when DebugConfig.DEBUG_ENABLED is set. They take the message as a lambda, so the string
 * is built only when logging is on. The Rx helpers subscribe on the io scheduler and print errors
 * only when debugging is on, and runOnMain starts a suspend task on the main dispatcher.
 */
@file:JvmMultifileClass
@file:JvmName("CommonExtensionsKt")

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

@Suppress("NOTHING_TO_INLINE")
inline infix fun Int.by(number: Int): String {
    // Finds the highest common factor by repeated subtraction, then divides both numbers by it;
    // for example 4 by 6 goes 6-4=2, then 4-2=2, giving factor 2 and the text "2:3".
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
    if (DebugConfig.ratioLog)
        infoLogNamed("zk7") { "$this & $number :: Hcf=$hcf, Ratio=$ratio" }
    return ratio
}

/**
 * The block runs only while the emitter is not disposed, so no value is computed for a subscriber
 * that has already gone away.
 */
inline infix fun <T : Any> MaybeEmitter<T>.completeOnce(block: () -> T) {
    if (!this.isDisposed) {
        this.onSuccess(block())
        this.onComplete()
    }
}

inline fun jsonObjectOf(vararg pairs: Pair<String, *>): JSONObject {
    val jsonObject = JSONObject()
    for ((key, value) in pairs) {
        jsonObject.put(key, value)
    }
    return jsonObject
}

inline fun Any.debugLog(block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        // The identity hash code in the tag tells apart log lines from different instances of the
        // same class, while the Named variants use the caller's name instead.
        Log.d(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.debugLogNamed(callableName: String, block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        Log.d(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Any.errorLog(block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        Log.e(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.errorLogNamed(callableName: String, block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        Log.e(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Any.infoLog(block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        Log.i(this::class.java.simpleName + "-" + System.identityHashCode(this), block.invoke())
    }
}

inline fun Any.infoLogNamed(callableName: String, block: () -> String) {
    if (DebugConfig.DEBUG_ENABLED) {
        Log.i(this::class.java.simpleName + "-" + callableName, block.invoke())
    }
}

inline fun Throwable.printStackIf(printStack: Boolean) {
    if (DebugConfig.DEBUG_ENABLED && printStack)
        printStackTrace()
}

inline fun <T : Any, R : Any> Observable<T>.subscribeWithOnNext(crossinline onNext: (R) -> Unit): Disposable {
    // The flag is read once at subscription, so errors from this subscription follow the setting
    // as it was then.
    val logLevel = DebugConfig.DEBUG_ENABLED
    return subscribeOn(Schedulers.io()).subscribe({
        @Suppress("UNCHECKED_CAST")
        onNext(it as R)
    }, {
        it.printStackIf(logLevel)
    })
}

/**
 * Hands the disposable to the caller's consumer and returns the same receiver, so the call can
 * close a subscribe chain.
 */
inline infix fun <T : Disposable> T.withDisposable(disposableFun: (Disposable) -> Unit): T {
    disposableFun(this)
    return this
}

fun runOnMain(task: suspend () -> Unit) {
    // Each call creates its own MainScope, so the task is not cancelled along with any other
    // scope.
    MainScope().launch {
        task()
    }
}
