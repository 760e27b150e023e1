/*
 * Sets navigation options that pop up to and including the Leads route, with PopUpToInclusive
 * supplying the inclusive flag; SnackbarDismissAndOverview uses it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

internal object NavigateToLeadsPopUp : (NavOptionsBuilder) -> Unit {

    override fun invoke(
        navOptionsBuilder: NavOptionsBuilder
    ) {

        navOptionsBuilder.popUpTo(MyLeadsScreenBottomNav.Leads.route, PopUpToInclusive)
    }

}
