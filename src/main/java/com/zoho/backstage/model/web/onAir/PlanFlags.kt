/*
 * Wraps an optional PlanFlagsJson, so readers must handle a null planFlagsJson.
 */
package com.zoho.backstage.model.web.onAir

data class PlanFlags(
    val planFlagsJson: PlanFlagsJson?
)
