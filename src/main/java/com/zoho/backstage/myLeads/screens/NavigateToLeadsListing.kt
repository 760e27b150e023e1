/*
 * Sets navigation options that pop the back stack up to and including the Leads bottom-nav route
 * before the new destination is pushed.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

internal object NavigateToLeadsListing : (NavOptionsBuilder) -> Unit {

    override fun invoke(
        navOptionsBuilder: NavOptionsBuilder
    ) {

        navOptionsBuilder.popUpTo(MyLeadsScreenBottomNav.Leads.route) {
            inclusive = true
        }

    }

}
