package com.zoho.backstage.model.onAir.expo

/**
 * The response to marking an exhibitor as interesting.
 */
data class InterestedExhibitorResponse(
    val interestedExhibitor: InterestedExhibitor = InterestedExhibitor()
)
