package com.zoho.backstage.myLeads.screens

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to and including the ScanLeads entry.
 */
internal object PopUpToScanLeadsInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops back to the ScanLeads route, removing that entry as well.
        builder.popUpTo(MyLeadsScreenBottomNav.ScanLeads.route, ClearBackStackInclusive)
    }
}
