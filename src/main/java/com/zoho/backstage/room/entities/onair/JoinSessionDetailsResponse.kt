package com.zoho.backstage.room.entities.onair

/**
 * The join details of a live room (session, lounge table, booth or meeting), as the sessionJoin,
 * sessionRehearseJoin, networkTables/join and userMeetings/join calls return them: the member
 * record, its conference role and media states, and what the media connection needs.
 */
data class JoinSessionDetailsResponse(
    var id: String? = null,
    var moduleId: String? = null,
    var ruId: String? = null,
    var confRole: String? = null,
    var profile: String? = null,
    var allowedAccess: Int = 0,
    var audioState: Int = 0,
    var videoState: Int = 0,
    var requestedAccess: Int = 0,
    /** "<roomRunId>&<status>". */
    var rDet: String = "",
    /** 1 = mixed room. */
    var rType: Int = 0,
    var crId: String? = null,
    var token: String? = null,
    var domain: String? = null,
    var chat: JoinChat? = null
) {
    /** The room's chat channel. */
    data class JoinChat(val channelId: String? = null)
}
