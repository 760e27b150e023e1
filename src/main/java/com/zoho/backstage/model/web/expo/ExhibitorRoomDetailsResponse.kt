package com.zoho.backstage.model.web.expo

/**
 * The exhibitorRoomDetails response: the exhibitor's booth room.
 */
data class ExhibitorRoomDetailsResponse(
    val exhibitorRoom: ExhibitorRoom = ExhibitorRoom()
) {
    /** A booth room. */
    data class ExhibitorRoom(val id: String? = null, val exhibitor: String? = null)
}
