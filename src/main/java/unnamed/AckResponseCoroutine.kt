package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Suspends until the ACK to the request written with client mapping id [clientMappingId] comes,
 * and gives it as a success. Returns null if the flow ends first.
 */
internal suspend fun AckResponseCoroutine(
    responses: Flow<ChannelData>,
    clientMappingId: Int,
    handler: WebSocketChannelHandler,
    request: ChannelMessage
): MediaResult<ChannelResponse>? {
    return responses
        .map { ChannelResponse.parse(it.text) }
        .firstOrNull { it.clientMappingId == clientMappingId && it.status == ResponseStatus.ACK }
        ?.let {
            if (DebugConfig.verbose) {
                android.util.Log.d("${handler.javaClass.simpleName}-${System.identityHashCode(handler)}", "ACK for ${request.type} :: $it")
            }
            MediaResult.Success(it)
        }
}
