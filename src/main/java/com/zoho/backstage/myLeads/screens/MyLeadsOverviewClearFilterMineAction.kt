package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

class MyLeadsOverviewClearFilterMineAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The filter is reset before navigating so the Leads screen already shows all leads when
        // it opens.
        myLeadsViewModel.onSetFilterStateMine(true)
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)
    }
}
