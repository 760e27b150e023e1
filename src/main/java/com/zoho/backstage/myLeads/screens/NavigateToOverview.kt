/*
 * Navigates to the Overview tab, removing back-stack entries up to and including Members through
 * NavigateToMembersFromOverview.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

class NavigateToOverview(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            MyLeadsScreenBottomNav.Overview.route,
            NavigateToMembersFromOverview()
        )
    }
}
