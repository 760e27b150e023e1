package com.zoho.backstage.myLeads.utils

import androidx.compose.ui.platform.InspectorInfo
import kotlin.jvm.internal.Lambda

/**
 * Inspector callback that records the enabled flag under the "enabled" property for layout
 * inspection tools.
 */
class ShakeInspectorInfoLambda(private val enabled: Boolean) : Lambda<Unit>(1), (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.properties.set("enabled", enabled)
    }
}
