/*
 * Error callback that drops each Throwable and does nothing with it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object BoothErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {}
}
