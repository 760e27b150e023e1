/*
 * Pops to the Members route like NavigateToMembers, but through the PopUpToMembersFromOverview
 * settings.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

internal class NavigateToMembersFromOverview : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            MyLeadsScreenBottomNav.Members.route,
            PopUpToMembersFromOverview
        )
    }
}
