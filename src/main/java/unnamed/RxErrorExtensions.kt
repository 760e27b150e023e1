@file:JvmName("RxErrorExtensions")

package unnamed

import androidx.databinding.ObservableField
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/*
 * Kotlin call forms of RxExtensionsKt's helpers. Each stream type has its own wrapErrors and
 * observeOnMain, chosen by the receiver, and each one hands over to the Java helper for that type.
 */

/** Tags this chain's errors with a marker made here; see [RxExtensionsKt.wrapErrors]. */
fun Completable.wrapErrors(): Completable = RxExtensionsKt.wrapErrors(this)

/** Tags this chain's errors with a marker made here; see [RxExtensionsKt.wrapErrorsSingle]. */
fun <T> Single<T>.wrapErrors(): Single<T> = RxExtensionsKt.wrapErrorsSingle(this)

/** Tags this chain's errors with a marker made here; see [RxExtensionsKt.wrapErrorsObservable]. */
fun <T> Observable<T>.wrapErrors(): Observable<T> = RxExtensionsKt.wrapErrorsObservable(this)

/** Tags this chain's errors with a marker made here; see [RxExtensionsKt.wrapErrorsFlowable]. */
fun <T> Flowable<T>.wrapErrors(): Flowable<T> = RxExtensionsKt.wrapErrorsFlowable(this)

/** Subscribes on the IO scheduler and delivers on the main thread. */
fun <T> Single<T>.observeOnMain(): Single<T> = RxExtensionsKt.observeOnMainSingle(this)

/** Subscribes on the IO scheduler and delivers on the main thread. */
fun <T> Flowable<T>.observeOnMain(): Flowable<T> = RxExtensionsKt.observeOnMainFlowable(this)

/** The real error inside a wrapped one (the one that is not the call-site marker). */
fun Throwable.findNonCompositeCause(): Throwable? = RxExtensionsKt.findNonCompositeCause(this)

/** The call-site marker inside a wrapped error. */
fun Throwable.findCompositeCause(): Throwable? = RxExtensionsKt.findCompositeCause(this)

/** The HTTP error itself or inside a wrapped one, else null. */
fun Throwable.findNetworkError(): HttpException? = RxExtensionsKt.findNetworkError(this)

/** Logs the error's name and message (and an HTTP error's body) as an analytics event. */
fun reportError(actualStackTrace: Throwable, error: Throwable) =
    RxExtensionsKt.reportError(actualStackTrace, error)

/** Subscribes with [onNext]; errors are tagged with this call site and logged. */
fun <T> Observable<T>.subscribeSafely(onNext: (T) -> Unit): Disposable =
    RxExtensionsKt.subscribeSafely(this, onNext)

/** The field's later values as a stream. */
fun <T> ObservableField<T>.toRxObservable(): Observable<T> = RxExtensionsKt.toRxObservable(this)

/**
 * An API call's completion as one Unit value, its errors tagged as [wrapErrors] does; with [delayUntilActive] the
 * call waits until the app is in front ([RxExtensionsKt.delayUntilActive]).
 */
fun Completable.toUnitApiObservable(delayUntilActive: Boolean): Single<Unit> =
    RxExtensionsKt.toUnitObservable(RxExtensionsKt.wrapErrors(if (delayUntilActive) RxExtensionsKt.delayUntilActive(this) else this))

/** Writes the error and its stack to the log (tag "AppError"). */
fun Throwable.logError() {
    android.util.Log.e("AppError", message, this)
}
