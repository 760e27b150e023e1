package com.zoho.backstage.model.onAir

import com.google.gson.JsonObject

/**
 * A poll of a live room: its state and its form as Base64 protobuf (CustomForm), with the user's
 * answers.
 */
data class OnAirRoomPolls(
    val id: String = "",
    val state: Int = 0,
    val roomRun: String? = null,
    val formBytesString: String? = null,
    var formDatas: JsonObject? = null,
    var isPollAnswered: Boolean = false
)
