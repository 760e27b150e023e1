package com.zoho.backstage.myLeads.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.graphs.MyLeadsRootNavigationGraph
import com.zoho.backstage.myLeads.states.Loading
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.CustomSnackbarHost
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DotsPulsing
import com.zoho.backstage.myLeads.utils.LaunchCustomSnackbar
import com.zoho.backstage.myLeads.utils.MyLeadsBottomNavigation
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.ActivityUtils
import unnamed.JoinDialogs
import unnamed.NetworkUtil

/**
 * Root screen. In scan-only mode the graph starts at the scan route, no loader is drawn during the
 * initial load, and the bottom bar and FAB stay hidden.
 */
@Composable
fun MyLeadsScreen(isScanOnly: Boolean = false) {
    // The factory captures this value. ViewModelProvider only calls the factory when the owner has
    // no MyLeadsViewModel stored yet, so a later change of isScanOnly does not reach a view model
    // that already exists. The requested class is ignored and a MyLeadsViewModel is always built.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyLeadsViewModel(isScanOnly) as T
    }
    // The view model belongs to the nearest ViewModelStoreOwner in the composition; without one
    // the screen cannot work, so it fails at once.
    val myLeadsViewModel: MyLeadsViewModel = viewModel(factory = factory)
    // No extra navigators are added. The controller survives recomposition and saved-state restore.
    val navController = rememberNavController()
    val context = LocalContext.current
    // The screen recomposes whenever the view model's UI state flow emits.
    val myLeadsScreenUiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    // Tracks the top back stack entry, so the route checks below run again after each navigation.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // The snackbar host state is created once and reused on every later pass.
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the latest snackbar request. Null means none has been made yet.
    val snackBarEvents: MutableState<CustomSnackbarViewEvent?> = remember { mutableStateOf(null) }
    // The bottom navigation is hidden on the scan, member and lead detail screens, and on the
    // add-lead screen. This event is sent on every pass, not only when the route changes.
    val route = currentBackStackEntry?.destination?.route
    if (route != MyLeadsScreenBottomNav.ScanLeads.route &&
        route != MyLeadsDestination.AddMemberScreen.route &&
        route != MyLeadsDestination.ViewMemberScreen.route &&
        route != MyLeadsDestination.ViewLeadScreen.route &&
        route != MyLeadsDestination.AddLeadScreen.route
    ) {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.SetBottomNavBarVisibility(true))
    } else {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.SetBottomNavBarVisibility(false))
    }
    StatusBarColor(ThemeColorCompose)
    // In scan-only mode the initial load draws no loader, and only the scaffold below is shown.
    when (myLeadsScreenUiState.loading) {
        Loading.Loading -> if (!isScanOnly) {
            LottieLoaderScreen()
        }
        Loading.Error -> {
            // A failed initial load closes the hosting activity. The no-internet toast is shown
            // first, but only when the network is down.
            if (!NetworkUtil.isConnected(context)) {
                JoinDialogs.showToast(R.string.no_internet)
            }
            // If the context does not resolve to an activity, nothing is closed.
            ActivityUtils.findActivity(context)?.finish()
        }
        else -> Unit
    }
    Scaffold(
        bottomBar = {
            // The bar shows only when the state asks for it and the state is not scan-only. It
            // expands from and shrinks toward the bottom edge (spring stiffness 400) while fading.
            AnimatedVisibility(
                visible = myLeadsScreenUiState.bottomBarVisibility && !myLeadsScreenUiState.isScanOnly,
                enter = fadeIn() + expandVertically(
                    spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)), Alignment.Bottom
                ),
                exit = shrinkVertically(
                    spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1)), Alignment.Bottom
                ) + fadeOut(),
            ) {
                MyLeadsBottomNavigation(navController)
            }
        },
        snackbarHost = { CustomSnackbarHost(snackbarHostState) },
        floatingActionButton = {
            // The button shows only when the bar is visible, the screen is not scan-only, no
            // snackbar is currently displayed and the state allows scanning.
            if (myLeadsScreenUiState.bottomBarVisibility && !myLeadsScreenUiState.isScanOnly &&
                snackbarHostState.currentSnackbarData == null && myLeadsScreenUiState.isScanLeadVisible
            ) {
                // launchSingleTop stops repeated taps from stacking several scan screens.
                ScanLeadsFab(onClickFab = {
                    navController.navigate(MyLeadsScreenBottomNav.ScanLeads.route) { launchSingleTop = true }
                })
            }
        },
    ) {
        // The toast appears only when a refresh has failed while offline.
        if (myLeadsScreenUiState.isLoading && myLeadsScreenUiState.refreshLoading == Loading.Error &&
            !NetworkUtil.isConnected(context)
        ) {
            JoinDialogs.showToast(R.string.no_internet)
        }
        // Scan-only mode opens straight on the scan route. Otherwise the graph starts at the
        // overview.
        val startRoute = (if (isScanOnly) MyLeadsScreenBottomNav.ScanLeads else MyLeadsScreenBottomNav.Overview).route
        // Only the message and type are forwarded; a fresh event is built.
        val onSnackbarEvent: (CustomSnackbarViewEvent) -> Unit = remember(snackBarEvents) {
            { snackbarEvent -> triggerSnackbar(snackBarEvents, snackbarEvent.message, snackbarEvent.snackbarType) }
        }
        MyLeadsRootNavigationGraph(
            navController, myLeadsViewModel, Modifier.padding(it), startRoute, snackbarHostState, onSnackbarEvent
        )
    }
    // This is read after the Scaffold, so a new event value shows a snackbar over the content. The
    // offset is dp_24 when the bottom bar shows and dp_56 otherwise.
    snackBarEvents.value?.let { value ->
        LaunchCustomSnackbar(
            value.eventId, snackbarHostState, value.message, value.snackbarType,
            if (myLeadsScreenUiState.bottomBarVisibility) R.dimen.dp_24 else R.dimen.dp_56
        )
    }
}

/** Extended FAB in the theme color, with the shared label and icon. */
@Composable
fun ScanLeadsFab(onClickFab: () -> Unit) {
    ExtendedFloatingActionButton(
        text = ScanLeadsFabText,
        icon = ScanLeadsFabIcon,
        onClick = onClickFab,
        modifier = Modifier,
        shape = FloatingActionButtonDefaults.extendedFabShape,
        containerColor = ThemeColorCompose,
        contentColor = Color.White,
    )
}

/** Full-screen busy indicator shown during the initial load. */
@Composable
fun LottieLoaderScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DotsPulsing(size = dimensionResource(R.dimen.dp_24), color = ThemeColorCompose)
    }
}

/** Replacing the state value recomposes MyLeadsScreen, which launches the snackbar. */
private fun triggerSnackbar(
    snackBarEvents: MutableState<CustomSnackbarViewEvent?>,
    message: String,
    snackbarType: CustomSnackbarType
) {
    snackBarEvents.value = CustomSnackbarViewEvent(message, snackbarType)
}
