package com.zoho.backstage.model.network

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * The result of joining a lounge table: the join details.
 */
data class NetworkTableJoinResponse(
    val joinDetail: JoinSessionDetailsResponse? = null
)
