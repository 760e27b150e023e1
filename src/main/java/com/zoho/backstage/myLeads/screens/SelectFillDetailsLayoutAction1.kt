/*
 * No-argument callback that sets the shared selected layout to FillDetails, overwriting whatever
 * layout was chosen before.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SelectFillDetailsLayoutAction1(private val selectedLayout: MutableState<MyLeadsScanLeadsScreenLayouts>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setSelectedLayout(selectedLayout,MyLeadsScanLeadsScreenLayouts.FillDetails)
    }

}
