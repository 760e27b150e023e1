package com.zoho.backstage.room.entities.ticket

/** One row of the TicketClassTranslation table: a ticket class's name and description in one [language]. */
data class TicketClassTranslationEntity(
    val id: String?,
    val ticketClass: String?,
    val name: String?,
    val description: String?,
    val language: String?,
)
