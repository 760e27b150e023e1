package com.zoho.backstage.model.site

/**
 * The event site's meta data; [Data] names the portal and event the site belongs to, which the
 * sign-in falls back to when no event is open.
 */
data class SiteMetaData(
    val data: Data = Data(),
) {
    /**
     * The ids of the site's portal and event, and of the event's ticket container (whose
     * registration forms the ticketCustomForms call gives), when the site names one.
     */
    data class Data(
        val portalId: String = "",
        val eventId: String = "",
        val ticketContainerId: String? = null,
    )
}
