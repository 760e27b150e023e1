/*
 * No-argument callback that writes FillDetails into the shared selected layout; TicketScanHandler
 * passes it as the fetch-success callback.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SelectFillDetailsLayoutAction2(private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setSelectedLayout(selectedLayout,MyLeadsScanLeadsScreenLayouts.FillDetails)
    }

}
