package com.zoho.backstage.model.onAir

/**
 * The event's lounge tables.
 */
data class NetworkTablesResponse(
    val networkTables: List<NetworkTables> = emptyList()
)
