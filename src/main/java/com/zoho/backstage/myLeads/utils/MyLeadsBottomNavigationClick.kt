/*
 * Bottom-navigation tap handler that navigates to the item's route unless that route is already
 * the current destination. Back-stack options come from MyLeadsBottomNavigationNavigate.
 */
package com.zoho.backstage.myLeads.utils

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav

internal class MyLeadsBottomNavigationClick(
    private val currentDestination: String?,
    private val bottomMenuItem: MyLeadsScreenBottomNav,
    private val navController: NavHostController,
    private val onNavigate: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Skipping the current route avoids pushing a duplicate entry. A null destination never
        // equals the route, so navigation proceeds in that case.
        if (currentDestination != bottomMenuItem.route) {
            navController.navigate(
                route = bottomMenuItem.route,
                builder = MyLeadsBottomNavigationNavigate(onNavigate, bottomMenuItem),
            )
        }
    }
}
