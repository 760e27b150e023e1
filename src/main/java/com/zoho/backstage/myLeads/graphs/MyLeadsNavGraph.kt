/*
 * Builds the My Leads navigation graph in a NavHost, with one composable destination per route:
 * the four bottom-bar tabs first, then the screens reached from them. The controller, view model
 * and snackbar host passed in are the same objects for every destination. So whatever one screen
 * puts into the view model, or shows in the shared snackbar host, is still there after navigating
 * to another screen. A screen can only be reached through a route string registered here.
 */
@file:JvmName("MyLeadsNavGraphKt")

package com.zoho.backstage.myLeads.graphs

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.zoho.backstage.myLeads.screens.MyLeadsAddLeadScreen
import com.zoho.backstage.myLeads.screens.MyLeadsAddMemberScreen
import com.zoho.backstage.myLeads.screens.MyLeadsDestination
import com.zoho.backstage.myLeads.screens.MyLeadsListingScreen
import com.zoho.backstage.myLeads.screens.MyLeadsMembersScreen
import com.zoho.backstage.myLeads.screens.MyLeadsOnBoardingScreen
import com.zoho.backstage.myLeads.screens.MyLeadsOverviewScreen
import com.zoho.backstage.myLeads.screens.MyLeadsScanLeadsScreen
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav
import com.zoho.backstage.myLeads.screens.MyLeadsViewLeadScreen
import com.zoho.backstage.myLeads.screens.MyLeadsViewMemberScreen
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/**
 * Hosts the My Leads navigation graph in a NavHost: the bottom-bar routes (overview, members,
 * scan, leads) and the add/view lead, add/view member and onboarding screens. Every screen but
 * onboarding gets the shared controller, view model, snackbar host and snackbar callback; with no
 * callback given, snackbar events are dropped.
 */
@Composable
fun MyLeadsRootNavigationGraph(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    modifier: Modifier = Modifier,
    startDestination: String = MyLeadsScreenBottomNav.Overview.route,
    snackbarHostState: SnackbarHostState,
    triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {},
) {
    // startDestination must equal one of the routes registered in this block, or the graph has no
    // valid start. It defaults to the Overview tab; a caller can open on another tab by passing
    // that tab's route.
    NavHost(navController, startDestination, modifier) {
        // Each screen gets a remembered wrapper that forwards its snackbar events to
        // triggerSnackBar; it is rebuilt only when the callback changes.
        composable(MyLeadsScreenBottomNav.Overview.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            // Every destination receives this same view model instance. That is how a choice made
            // on one screen, such as the lead picked before opening View Lead, reaches the next
            // screen.
            MyLeadsOverviewScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsScreenBottomNav.Members.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsMembersScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsScreenBottomNav.ScanLeads.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsScanLeadsScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsScreenBottomNav.Leads.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsListingScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        // These routes are plain strings with no argument placeholders. Which lead or member the
        // view screens show, and whether Add Lead edits, comes from view model state set
        // beforehand (ViewLeadIdChange, ViewMemberIdChange, ChangeIsLeadEdit).
        composable(MyLeadsDestination.AddLeadScreen.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsAddLeadScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsDestination.ViewLeadScreen.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsViewLeadScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsDestination.AddMemberScreen.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsAddMemberScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        composable(MyLeadsDestination.ViewMemberScreen.route) {
            val onSnackbar: (CustomSnackbarViewEvent) -> Unit = remember(triggerSnackBar) { { triggerSnackBar(it) } }
            MyLeadsViewMemberScreen(navController, myLeadsViewModel, snackbarHostState, onSnackbar)
        }
        // The onboarding screen takes only the controller.
        composable(MyLeadsDestination.OnBoardingScreen.route) {
            MyLeadsOnBoardingScreen(navController)
        }
    }
}
