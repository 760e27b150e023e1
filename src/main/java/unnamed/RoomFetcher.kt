/*
 * Turns a chat id into a room request for portalId and rSessionId, wrapping success with
 * wrapSuccess and replacing any error with mapError's value, so the stream never terminates in
 * error.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RoomFetcher(val rSessionId: String, val portalId: String) : Lambda<Observable<WRes<RoomResponse>>>(1),
    Function1<String, Observable<WRes<RoomResponse>>> {
    override fun invoke(chatId: String): Observable<WRes<RoomResponse>> {
        return ApiClientProvider.api.getRoom(portalId, rSessionId, chatId).map {
            ResponseMappers.wrapSuccess(it)
        }.onErrorReturn {
            ErrorMapper.mapError(it)
        }
    }
}
