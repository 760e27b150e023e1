package com.zoho.backstage.model.web.onAir

/**
 * The event plan's feature flags: [Data.planFlagProps] maps a module ("event" …) to its flags by
 * name (e.g. "allowCustomForm", "showRegistrationDataForLead").
 */
data class PlanFlagsResponse(
    val data: Data = Data(),
) {
    /** The flags by module, then by flag name; null when the plan sends none. */
    data class Data(
        val planFlagProps: Map<String, Map<String, Any?>>? = null,
    )
}
