package com.zoho.backstage.model.network

/**
 * A lounge table's current room run.
 */
data class ActiveRunResponse(
    val roomRun: String? = null,
    val status: Int = 0
)
