/*
 * Error consumer whose body is empty, so errors vanish.
 */
package unnamed

internal object ErrorIgnoreHandler3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
