package com.zoho.backstage.room.entities.eventDetails.track

/** One row of the TrackTranslation table: a track's [title] in one [language]. */
data class TrackTranslationEntity(
    val id: String?,
    val track: String?,
    val title: String?,
    val language: String?,
)
