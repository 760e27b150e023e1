/*
 * Error callback that silently discards each Throwable passed in.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SilentThrowableHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
