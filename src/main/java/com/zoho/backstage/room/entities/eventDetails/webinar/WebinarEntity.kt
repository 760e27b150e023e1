package com.zoho.backstage.room.entities.eventDetails.webinar

/** One row of the Webinar table: the webinar set up for an event, with its [session]. */
data class WebinarEntity(
    val id: String? = null,
    val event: String? = null,
    val session: String? = null,
)
