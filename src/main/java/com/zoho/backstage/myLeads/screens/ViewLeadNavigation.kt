/*
 * Opens a lead in two ordered steps: it first sends ViewLeadIdChange with the lead id and a
 * possibly null user id to the view model, then navigates to the view-lead route. That route
 * string carries no arguments, so the ids travel only through the event sent first.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class ViewLeadNavigation(
    val myLeadsViewModel: MyLeadsViewModel,
    val navController: NavHostController
) : (String, String?) -> Unit {

    override fun invoke(
        leadId: String,
        userId: String?
    ) {

        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ViewLeadIdChange(leadId, userId))
        navController.navigate(MyLeadsDestination.ViewLeadScreen.route)
    }

}
