/*
 * Switches to the Leads bottom-nav destination without changing any filter state first.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

class MyLeadsOverviewNavigateLeadsAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)
    }
}
