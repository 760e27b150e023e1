/*
 * On a successful response, tells the given chat listener that the chat has ended.
 */
package unnamed

import okhttp3.ResponseBody

internal class ResourceReleaser(
    private val chatListener: ChatListener
) : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        chatListener.onChatEnded()
    }
}
