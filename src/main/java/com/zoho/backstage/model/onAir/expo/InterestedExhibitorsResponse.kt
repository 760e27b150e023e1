package com.zoho.backstage.model.onAir.expo

/**
 * The exhibitors the user marked as interesting.
 */
data class InterestedExhibitorsResponse(
    val interestedExhibitors: List<InterestedExhibitor> = emptyList()
)
