package com.zoho.backstage.model.onAir

/**
 * The event's presentation resources (documents shown in sessions).
 */
data class PresentationResourcesResponse(
    val presentationResources: List<PresentationResource> = emptyList(),
    val documents: List<Documents> = emptyList()
) {
    /** A presentation and its document. */
    data class PresentationResource(val id: String = "", val session: String? = null, val document: String? = null)
}
