package com.zoho.backstage.model.onAir.confSetting

/**
 * Room settings by lounge table: each entry's confRoomSettingsProto is a Base64 ConfRoomSettings
 * message.
 */
data class NetWorkTableConfSettingResponse(
    val networkTables: List<ConfRoomSetting>? = null
)
