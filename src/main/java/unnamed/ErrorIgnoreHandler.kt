/*
 * Error callback that drops every Throwable it receives without any action.
 */
package unnamed

internal object ErrorIgnoreHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
