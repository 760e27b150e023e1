/*
 * Wraps a single non-null Event, and equality delegates to Event's equals.
 */
package com.zoho.backstage.model.web.onAir

data class PlanFlagsJson(
    val event: Event
)
