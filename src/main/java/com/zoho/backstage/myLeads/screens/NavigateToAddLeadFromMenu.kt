/*
 * No-argument callback that navigates the given controller to the add-lead route; the listing's
 * Add Lead button uses it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

internal class NavigateToAddLeadFromMenu(
    val navController: NavHostController
) : () -> Unit {

    override fun invoke() {

        navController.navigate(MyLeadsDestination.AddLeadScreen.route)
    }

}
