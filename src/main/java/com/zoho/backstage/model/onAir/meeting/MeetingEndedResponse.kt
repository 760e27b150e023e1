package com.zoho.backstage.model.onAir.meeting

/** A 1:1 meeting's ended message: the room run that ended and its status. */
data class MeetingEndedResponse(val onAirRoomRun: RoomRun = RoomRun()) {

    data class RoomRun(val id: String? = null, val status: String? = null)
}
