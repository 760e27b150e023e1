package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineExceptionPrinter : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Exceptions passed to handleException are only printed. Nothing is rethrown or shown.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        EventRepository.OnAirActions.run {
            e.printStackTrace()
        }
    }
}
