/*
 * Maps any string result to a new empty list.
 */
package unnamed

internal object StringIgnoreHandler : (String) -> List<Any> {
    override fun invoke(result: String) = emptyList<Any>()
}
