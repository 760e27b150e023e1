package com.zoho.backstage.model.onAir.confSetting

/**
 * Room settings by session: each entry's confRoomSettingsProto is a Base64 ConfRoomSettings
 * message.
 */
data class SessionsConfSettingResponse(
    val sessions: List<ConfRoomSetting>? = null
)
