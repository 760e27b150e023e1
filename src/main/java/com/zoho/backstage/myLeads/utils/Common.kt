package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

/**
 * This size in sp at the current density, for text sized by dp dimension resources.
 */
val Dp.toSp: TextUnit
    @JvmName("getToSp")
    @Composable
    get() = with(LocalDensity.current) { this@toSp.toSp() }

/**
 * The My Leads bottom bar: Overview, Leads and Members tabs. Tapping a tab other than the shown one
 * navigates to it (see MyLeadsBottomNavigationClick); onNavigate receives the route first.
 */
@Composable
fun MyLeadsBottomNavigation(
    navController: NavHostController,
    onNavigate: (String) -> Unit = MyLeadsBottomNavigationNoop,
) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination?.route
    NavigationBar(containerColor = Color.White) {
        listOf(
            MyLeadsScreenBottomNav.Overview,
            MyLeadsScreenBottomNav.Leads,
            MyLeadsScreenBottomNav.Members,
        ).forEach { item ->
            NavigationBarItem(
                selected = currentDestination == item.route,
                onClick = MyLeadsBottomNavigationClick(currentDestination, item, navController, onNavigate),
                icon = { Icon(imageVector = item.icon, contentDescription = null) },
                label = { Text(text = stringResource(item.title)) },
                colors = androidx.compose.material3.NavigationBarItemDefaults.colors(
                    selectedIconColor = ThemeColorCompose,
                    selectedTextColor = ThemeColorCompose,
                ),
            )
        }
    }
}

/**
 * Preview of the result alert: a fixed "Lead added" alert with the add icon and a "done" label,
 * inside a scaffold (with an empty floating action button slot) on a surface of the theme's surface
 * colour. Its confirm callback does nothing.
 */
@Composable
fun AlertBoxComposablePreview() {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
        Scaffold(floatingActionButton = {}) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                AlertBoxComposable(
                    painterResource(R.drawable.ic_myleads_add), "Lead added", "done", Color.Unspecified,
                    shouldShowCloseIcon = true, onConfirmClick = {}
                )
            }
        }
    }
}
