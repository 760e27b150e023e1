/*
 * Four data objects each fix a route string, a string resource and a filled Material icon. The
 * sealed parent keeps that set closed, so a when over it is exhaustive. MyLeadsScreen compares
 * these routes with the route of the current back stack entry.
 */
package com.zoho.backstage.myLeads.screens

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector
import com.studymetro.attendee.R

/**
 * The My Leads destinations reachable from the bottom navigation, with their tab title and icon.
 */
sealed class MyLeadsScreenBottomNav(val route: String, @StringRes val title: Int, val icon: ImageVector) {
    data object Overview : MyLeadsScreenBottomNav("overview", R.string.overview, Icons.Filled.Home)
    data object Members : MyLeadsScreenBottomNav("members", R.string.booth_members, Icons.Filled.Person)
    /**
     * Scan-only mode starts on this route, and when it is on top the bottom bar and the FAB are
     * hidden.
     */
    data object ScanLeads : MyLeadsScreenBottomNav("scan_leads", R.string.scan_lead, Icons.Filled.Add)
    data object Leads : MyLeadsScreenBottomNav("leads", R.string.leads, Icons.Filled.List)
}
