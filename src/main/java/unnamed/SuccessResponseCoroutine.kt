/*
 * Waits on a stream of channel messages for the reply to one request and turns it into a
 * MediaResult. Each incoming message is parsed, and the first one whose id equals the request id
 * and whose status is not ACK is taken. A match notifies the handler's mediator and is then
 * classified as a failure or a success. If the stream ends without a match, the result is null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun SuccessResponseCoroutine(
    responses: Flow<ChannelData>,
    requestId: Int,
    handler: WebSocketChannelHandler,
    request: ChannelMessage
): MediaResult<ChannelResponse>? {
    // Every message is parsed before it is filtered, including messages meant for other requests.
    // firstOrNull suspends until a match arrives or the flow completes, and it stops collecting
    // after the first match.
    return responses
        .map { response ->
            response to (ChannelResponse.parse(response.text))
        }.firstOrNull { (inputMessage, parsedResponse) ->
            (inputMessage.id
                ?.toIntOrNull()
                ?.let { responseRequestId ->
                    responseRequestId == requestId
                }
                ?: false)
                    && parsedResponse.status != ResponseStatus.ACK
        }?.let { (_, parsedResponse) ->
            handler.mediator.onResponse()
            // Only the chosen reply reaches this point, after the mediator has been told a
            // response arrived.
            val requestedEvent = request.event
            val validParsedResponse = parsedResponse.responseString

            // The branches are checked in order, so a SERVER_ERROR is reported as such even when
            // its event also differs from the request's event.
            when {
                // With no apiError, the raw responseString is kept as the cause so the server's
                // text is not lost.
                parsedResponse.status == ResponseStatus.SERVER_ERROR -> {
                    val apiError = parsedResponse.apiError
                    if (apiError == null) {
                        MediaResult.Failure.Thrown(
                            Throwable(
                                message = "Response with status=${parsedResponse.status} not matches with the required status=${ResponseStatus.SUCCESS} for the transactionId=${parsedResponse.transactionId}.",
                                cause = Throwable(message = parsedResponse.responseString)
                            )
                        )
                    } else
                        MediaResult.Failure.Response(
                            code = apiError.code,
                            mediaError = apiError
                        )
                }
                parsedResponse.event != requestedEvent -> {
                    MediaResult.Failure.Thrown(
                        Throwable(
                            message = "Response with event=${parsedResponse.event} not matches with the required event=$requestedEvent for the transactionId=${parsedResponse.transactionId}."
                        )
                    )
                }
                // The code is null when the error code is not numeric, for example "E42".
                parsedResponse.error != null -> {
                    MediaResult.Failure.Response(
                        code = parsedResponse.error!!.code.toIntOrNull(),
                        mediaError = parsedResponse.error
                    )
                }
                // A reply that passes every earlier check but has no responseString still fails.
                validParsedResponse == null -> {
                    MediaResult.Failure.Thrown(
                        Throwable(
                            message = "Response with status=${parsedResponse.status} for the transactionId=${parsedResponse.transactionId} contains invalid responseString=$validParsedResponse."
                        )
                    )
                }
                else -> {

                    MediaResult.Success(parsedResponse)
                }
            }
        }
}
