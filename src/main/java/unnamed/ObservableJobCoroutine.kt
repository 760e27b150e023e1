/*
 * Forwards each Flow item to an RxJava ObservableEmitter. Normal completion and cancellation both
 * complete the emitter, and any other failure goes to tryOnError. If the emitter refuses the
 * error, it goes to the RxJava global handler, and then to the coroutine exception handler if that
 * handler throws.
 */
package unnamed

import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
suspend fun CoroutineScope.observeJob(
    source: Flow<Any>,
    emitter: ObservableEmitter<Any>
) {
    try {
        // Collect from a Kotlin Flow
        source.collect { emitter.onNext(it) }
        emitter.onComplete()
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> emitter.onComplete()
            else -> {
                if (!emitter.tryOnError(e)) {
                    val originalContext: CoroutineContext = this.coroutineContext
                    try {
                        RxJavaPlugins.onError(e)
                    } catch (t: Throwable) {
                        // The handler's own failure is attached to the original error, so both
                        // reach the coroutine handler together.
                        e.addSuppressed(t)
                        handleCoroutineException(originalContext, e)
                    }
                }
            }
        }
    }
}
