package com.zoho.backstage.model.onAir

/**
 * A lounge table: its live room and what it supports.
 */
data class NetworkTables(
    val id: String = "",
    val name: String? = null,
    val event: String? = null,
    val onAirRoomId: String? = null,
    val capacity: Int = 0,
    val isSupportVideo: Boolean = false,
    val isSupportChat: Boolean = false,
    val isSupportPolls: Boolean = false,
    val isOpenForAll: Boolean = false,
    val isAttendeeAccessable: Boolean = false
)
