/*
 * Handout error callback with an empty body, dropping every error.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object SilentHandoutErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(value: Throwable) {}
}
