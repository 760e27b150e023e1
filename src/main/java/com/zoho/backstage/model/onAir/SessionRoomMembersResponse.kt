package com.zoho.backstage.model.onAir

/**
 * A live room's members and which of them are online now.
 */
data class SessionRoomMembersResponse(
    val onAirRoomMembers: List<OnAirRoomMemberEntity> = emptyList(),
    val activeUsersIds: List<String> = emptyList()
)
