package unnamed

/**
 * A request for a conference's event channel with its callbacks: the [message] (operation) and
 * [payload] written, or, for the SSE transport, the [url], [headers] (name, value, …) and [body]
 * it is posted with; whether it is logged, and what is called with its response or error.
 */
class ApiExecutor(
    val message: ChannelMessage?,
    val url: String? = null,
    val headers: Array<String> = emptyArray(),
    val body: Any? = null,
    val payload: OutgoingPayload? = null,
    val logEnabled: Boolean = false,
    val onError: (Throwable) -> Unit,
    val onSuccess: (String?) -> Unit,
)
