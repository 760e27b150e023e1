package com.zoho.backstage.room.entities.onair

/** One row of the Timezones table: a time zone's id ([value]) and the name shown for it ([label]). */
data class TimezonesEntity(
    val value: String,
    val label: String? = null,
)
