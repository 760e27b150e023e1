package com.zoho.backstage.model.onAir

/**
 * Who is at one lounge table now: the table's id and the ids of the users at it (from
 * networkTables/activeUsers, keyed there by the table's live room).
 */
data class ActiveUsers(
    val tableId: String,
    val userIds: List<String>
)
