package com.zoho.backstage.model.web.timezones

import com.zoho.backstage.room.entities.onair.TimezonesEntity

/**
 * The server's time zone list.
 */
data class TimezonesResponse(
    val timezones: List<Timezone> = emptyList()
) {
    /** A time zone: its id and shown name. */
    data class Timezone(val id: String = "", val name: String? = null) {
        /** The row this time zone is stored as. */
        fun transform(): TimezonesEntity = TimezonesEntity(id, name)
    }
}
