package unnamed

internal class ResourceReleaser(
    private val chatListener: ChatListener
) : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // Any response, whatever its content, tells the listener the chat ended.
        chatListener.onChatEnded()
    }
}
