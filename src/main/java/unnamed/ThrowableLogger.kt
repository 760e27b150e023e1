/*
 * Hands each received Throwable to findNetworkError and does nothing further.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ThrowableLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.findNetworkError()
    }
}
