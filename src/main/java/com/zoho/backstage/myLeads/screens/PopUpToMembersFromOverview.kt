/*
 * Pop-up settings that also remove the target destination from the back stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToMembersFromOverview : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
