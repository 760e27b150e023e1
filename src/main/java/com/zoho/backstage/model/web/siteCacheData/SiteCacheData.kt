package com.zoho.backstage.model.web.siteCacheData

/**
 * The event site's cached data as the event loader hands it to the screens; [data] tells,
 * among others, whether the event is private.
 */
data class SiteCacheData(
    val data: Data? = null,
) {
    /** The cached event facts: [isPrivateEvent] is null when the site does not say. */
    data class Data(
        val isPrivateEvent: Boolean? = null,
    )
}
