/*
 * Dismisses any visible snackbar, skipping this when none is showing, then navigates to Overview
 * after popping the back stack up to and including the Leads route.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController

internal class SnackbarDismissAndOverview(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController
) : () -> Unit {

    override fun invoke() {

        snackbarHostState.currentSnackbarData?.dismiss()
        navController.navigate(MyLeadsScreenBottomNav.Overview.route, NavigateToLeadsPopUp)
    }

}
