package com.zoho.backstage.model.termsAndConditions

import com.zoho.backstage.model.networkResponse.NetworkResponseToPOJOMapper
import com.zoho.backstage.room.entities.TermsAndConditionsResourceEntity

/**
 * One legal document of the portal: its resource, URL and kind (tacType).
 */
data class TermsAndConditionsResourceResponse(
    val id: String = "",
    val resourceLookupId: String? = null,
    val url: String? = null,
    val tacType: Int = 0,
    val lastModifiedTime: String = ""
) : NetworkResponseToPOJOMapper<TermsAndConditionsResourceEntity> {

    /** The row of the TermsAndConditionsResource table, columns in table order. */
    override fun transform(): TermsAndConditionsResourceEntity =
        TermsAndConditionsResourceEntity(id, resourceLookupId, url, tacType, lastModifiedTime)
}
