package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

class MyLeadsOverviewFilterMineLeadsAction(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Called with no argument, unlike the clear action which passes true (a reset), so the
        // view model's default filters to the user's own leads.
        myLeadsViewModel.onSetFilterStateMine()
        navController.navigate(MyLeadsScreenBottomNav.Leads.route)

    }

}
