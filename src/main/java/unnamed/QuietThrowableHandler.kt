/*
 * Error callback that swallows the Throwable without acting on it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object QuietThrowableHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {}
}
