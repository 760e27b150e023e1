/*
 * Poll error callback that ignores the Throwable it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object PollErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {}
}
