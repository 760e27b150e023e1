package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.track.TrackTranslationEntity

/** A track's title in one language. */
data class TrackTranslationResponse(
    val id: String? = null,
    val track: String? = null,
    val title: String? = null,
    val language: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): TrackTranslationEntity = TrackTranslationEntity(id, track, title, language)
}
