/*
 * Handout error callback that receives a Throwable and does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object HandoutErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {}
}
