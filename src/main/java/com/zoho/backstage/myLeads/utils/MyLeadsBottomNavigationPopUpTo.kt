/*
 * Leaves the popUpTo options at their defaults, so the target destination itself stays on the
 * stack.
 */
package com.zoho.backstage.myLeads.utils

import androidx.navigation.PopUpToBuilder

internal object MyLeadsBottomNavigationPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {}
}
