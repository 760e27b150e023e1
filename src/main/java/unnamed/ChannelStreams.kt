@file:JvmName("ChannelStreams")

package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

// RxJava 2 helpers of the conference's event channels.

/** Hands this subscription to [mediator], which disposes of it when the conference is released. */
infix fun Disposable.addTo(mediator: ConferenceMediator): Disposable {
    mediator.addDisposable(this)
    return this
}

/**
 * Subscribes [onNext] on the IO scheduler; an error ends the subscription and is only printed
 * (when debug logging is on).
 */
fun <T : Any> Observable<T>.subscribeWithOnNext(onNext: (T) -> Unit): Disposable {
    val logLevel = DebugConfig.DEBUG_ENABLED
    return subscribeOn(Schedulers.io()).subscribe({ onNext(it) }, { it.printStackIf(logLevel) })
}
