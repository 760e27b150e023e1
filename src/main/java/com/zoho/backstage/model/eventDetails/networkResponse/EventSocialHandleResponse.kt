package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.event.EventSocialHandleEntity

/** An event's social media handles. */
data class EventSocialHandleResponse(
    val event: String? = null,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedin: String? = null,
    val instagram: String? = null,
    val youtube: String? = null,
    val hashtag: String? = null,
) {

    /** The row this response is stored as. */
    fun transform(): EventSocialHandleEntity = EventSocialHandleEntity(
        event = event,
        facebook = facebook,
        twitter = twitter,
        linkedin = linkedin,
        instagram = instagram,
        youtube = youtube,
        hashtag = hashtag,
    )
}
