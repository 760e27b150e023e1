/*
 * Callback that opens the Scan Leads bottom-nav route with LaunchSingleTopOptions, so the route is
 * not pushed again when it is already on top.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

internal class NavigateToScanLeads(
    val navController: NavHostController
) : () -> Unit {

    override fun invoke() {

        navController.navigate(MyLeadsScreenBottomNav.ScanLeads.route, LaunchSingleTopOptions)
    }

}
