package com.zoho.backstage.model.onAir

/**
 * The event's conference settings, each as Base64 protobuf.
 */
data class EventConferenceSettingsResponse(
    val eventConfSetting: EventConfSetting? = null
) {
    /** The conference and site engagement settings. */
    data class EventConfSetting(var confProtoStr: String? = null, var siteEngagementProtoStr: String? = null)
}
