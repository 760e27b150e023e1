/*
 * Swallows any throwable it receives; does nothing else at all.
 */
package unnamed

internal object ErrorIgnoreHandler22 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
