/*
 * Marks the pop-up target itself for removal; NavigateToMembers passes these settings.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToMembersRoute : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
