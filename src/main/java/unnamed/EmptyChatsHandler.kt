/*
 * Any error clears the consumer's list by sending an empty batch, but only when reset is true.
 */
package unnamed

import com.zoho.backstage.model.onAir.Msg

internal class EmptyChatsHandler(
    private val reset: Boolean,
    private val onMessages: (List<Msg>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (reset) {
            onMessages(emptyList())
        }
    }
}
