/*
 * Navigates to the add-lead screen's route each time it is invoked, as a click handler.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController

class MyLeadsOverviewAddLeadAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(MyLeadsDestination.AddLeadScreen.route)
    }

}
