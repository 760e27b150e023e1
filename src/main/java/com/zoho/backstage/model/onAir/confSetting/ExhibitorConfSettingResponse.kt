package com.zoho.backstage.model.onAir.confSetting

/**
 * Room settings by exhibitor: each entry's confRoomSettingsProto is a Base64 ConfRoomSettings
 * message.
 */
data class ExhibitorConfSettingResponse(
    val exhibitors: List<ConfRoomSetting>? = null
)
