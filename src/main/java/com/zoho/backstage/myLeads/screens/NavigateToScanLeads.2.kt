package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

internal object NavigateToScanLeads : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops back to the ScanLeads route, removing that entry as well.
        builder.popUpTo(MyLeadsScreenBottomNav.ScanLeads.route, ClearBackStackInclusive)
    }
}
