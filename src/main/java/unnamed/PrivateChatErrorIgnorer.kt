/*
 * Private-chat error callback whose body does nothing with the error.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object PrivateChatErrorIgnorer : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {}
}
