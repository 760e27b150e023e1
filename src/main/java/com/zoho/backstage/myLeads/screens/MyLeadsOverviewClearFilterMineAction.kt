package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

class MyLeadsOverviewClearFilterMineAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Called with no argument, unlike the filter-mine action which passes true, so the view
        // model's default for the flag applies.
        myLeadsViewModel.onSetFilterStateMine()
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)

    }

}
