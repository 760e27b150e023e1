package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

class MyLeadsOverviewFilterMineLeadsAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The filter is set before navigating so the Leads screen already sees the "mine" state
        // when it opens.
        myLeadsViewModel.onSetFilterStateMine(true)
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)
    }
}
