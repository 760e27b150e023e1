/*
 * Error callback that drops every throwable without any side effect.
 */
package unnamed

internal object ErrorIgnoreHandler2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
