package com.zoho.backstage.model.onAir.expo

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.room.entities.onair.ExhibitorEntity

/**
 * The event's live expo data (eventLiveData): exhibitors, booth materials, shared files and
 * speaker profiles.
 */
data class EventLiveDataResponse(
    val publicExhibitors: List<PublicExhibitor>? = null,
    val boothMaterials: List<BoothMaterials>? = null,
    val expoResources: List<ExpoResources>? = null,
    val speakerProfiles: List<UserProfileResponse>? = null
) {
    /** An exhibitor as the public expo lists it. */
    data class PublicExhibitor(
        val id: String = "",
        val event: String? = null,
        val companyName: String? = null,
        val logoResource: String? = null,
        val boothCategory: String? = null
    ) {
        /** The row this exhibitor is stored as. */
        fun transform(): ExhibitorEntity = ExhibitorEntity(id, event, companyName, logoResource ?: "", boothCategory)
    }
}
