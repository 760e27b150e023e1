package com.zoho.backstage.model.onAir

/**
 * A lounge table's members and which of them are online now.
 */
data class NetworkTableMembersResponse(
    val onAirRoomMembers: List<OnAirRoomMemberEntity> = emptyList(),
    val activeUsersIds: List<String> = emptyList()
)
