/*
 * Sets launchSingleTop in the navigation options, so navigating to the destination already on top
 * reuses that entry instead of stacking a copy.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

internal object LaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(
        navOptionsBuilder: NavOptionsBuilder
    ) {

        navOptionsBuilder.launchSingleTop = true
    }

}
