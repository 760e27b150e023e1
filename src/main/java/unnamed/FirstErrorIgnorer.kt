/*
 * Error callback whose empty body ignores any Throwable passed to it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object FirstErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
