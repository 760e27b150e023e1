package com.zoho.backstage.model.web.timezones

/**
 * The server's time zone list.
 */
data class TimezonesResponse(
    val timezones: List<Timezone> = emptyList()
) {
    /** A time zone: its id and shown name. */
    data class Timezone(val id: String = "", val name: String? = null)
}
