/*
 * Bundles the string fields sId, module and id with an OnAirRoomMemberEntity payload in msg.
 */
package com.zoho.backstage.model.web.onAir

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity

data class SessionMemberJoined(
    val sId: String,
    val module: String,
    val msg: OnAirRoomMemberEntity,
    val id: String
)
