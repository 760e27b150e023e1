/*
 * Navigates to Scan Leads with singleTop, so tapping again while it is showing adds no duplicate
 * entry.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

class MyLeadsOverviewScanLeadsAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = MyLeadsScreenBottomNav.ScanLeads.route,
            MyLeadsOverviewLaunchSingleTopOptions
        )
    }

}
