package com.zoho.backstage.room.entities

/**
 * One row of portal.db's TermsAndConditionsResource table: a legal document (terms of service or
 * privacy policy, told apart by [tacType]) that the portal publishes at [url].
 */
data class TermsAndConditionsResourceEntity(
    val id: String,
    val resourceLookupId: String?,
    val url: String?,
    val tacType: Int,
    val lastModifiedTime: String,
) {
    companion object {
        /** [tacType] of the portal's terms of service. */
        const val TYPE_TERMS_OF_SERVICE = 1

        /** [tacType] of the portal's privacy policy. */
        const val TYPE_PRIVACY_POLICY = 2
    }
}
