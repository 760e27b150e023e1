package com.zoho.backstage.model.onAir.confSetting

/**
 * A room's settings: the id of the session, exhibitor or table, and its Base64 ConfRoomSettings.
 */
data class ConfRoomSetting(
    val id: String = "",
    val confRoomSettingsProto: String? = null
)
