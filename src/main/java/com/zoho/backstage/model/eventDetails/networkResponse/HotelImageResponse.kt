package com.zoho.backstage.model.eventDetails.networkResponse

/** An image of a hotel: the event resource that holds it. */
data class HotelImageResponse(
    val id: String? = null,
    val hotel: String? = null,
    val eventResourceId: String? = null,
)
