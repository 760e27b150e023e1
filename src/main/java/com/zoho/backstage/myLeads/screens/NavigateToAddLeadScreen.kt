/*
 * No-argument callback that pushes the add-lead route onto the given controller's back stack with
 * default navigation options.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

internal class NavigateToAddLeadScreen(
    val navController: NavHostController
) : () -> Unit {

    override fun invoke() {

        navController.navigate(MyLeadsDestination.AddLeadScreen.route)
    }

}
