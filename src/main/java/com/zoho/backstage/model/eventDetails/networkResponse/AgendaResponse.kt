package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.entities.eventDetails.agenda.AgendaEntity

/** One day of the programme, as the event details return it. */
data class AgendaResponse(
    val id: String? = null,
    val event: String? = null,
    val date: String? = null,
    val index: Int? = null,
) {

    /** The row this response is stored as. */
    fun transform(): AgendaEntity = AgendaEntity(
        id = id,
        event = event,
        date = date,
        index = index,
    )
}
