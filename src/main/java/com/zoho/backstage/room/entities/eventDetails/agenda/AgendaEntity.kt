package com.zoho.backstage.room.entities.eventDetails.agenda

/** One row of the Agenda table: one day of an event's programme, [index] giving its order. */
data class AgendaEntity(
    val id: String? = null,
    val event: String? = null,
    val date: String? = null,
    val index: Int? = null,
)
