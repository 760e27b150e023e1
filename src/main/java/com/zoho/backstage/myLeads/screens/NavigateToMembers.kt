/*
 * A navigation-options lambda that pops the back stack up to and including the Members route.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

class NavigateToMembers() : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            MyLeadsScreenBottomNav.Members.route,
            PopUpToMembersRoute
        )
    }
}
