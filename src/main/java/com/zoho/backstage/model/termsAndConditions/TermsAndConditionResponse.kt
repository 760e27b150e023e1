package com.zoho.backstage.model.termsAndConditions

/**
 * The portal's legal documents (terms of service, privacy policy).
 */
data class TermsAndConditionResponse(
    val termsAndConditionsResources: List<TermsAndConditionsResourceResponse>? = null
)
