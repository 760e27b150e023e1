/*
 * Switches to the Members bottom-nav destination when invoked, with default navigation options.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

class MyLeadsOverviewNavigateMembersAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(MyLeadsScreenBottomNav.Members.route)
    }
}
