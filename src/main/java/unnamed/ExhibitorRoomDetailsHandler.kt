/*
 * Saves the exhibitor room id from a room details response into UserSession; a missing room passes
 * null.
 */
package unnamed

import com.zoho.backstage.model.web.expo.ExhibitorRoomDetailsResponse

internal object ExhibitorRoomDetailsHandler : Function1<ExhibitorRoomDetailsResponse, Unit> {
    override fun invoke(p1: ExhibitorRoomDetailsResponse) {
        UserSession.setRoomId(p1.exhibitorRoom?.id)
    }
}
