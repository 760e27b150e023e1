/*
 * Navigation options that reuse the destination when it is already on top.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

object MyLeadsOverviewLaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
