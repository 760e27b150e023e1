/*
 * Builds the options for a bottom-navigation move. It first reports the target route to
 * onNavigate, then pops the back stack up to the Overview route, keeping Overview itself. It also
 * launches single-top, so selecting the same tab again does not stack copies.
 */
package com.zoho.backstage.myLeads.utils

import androidx.navigation.NavOptionsBuilder
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav

internal class MyLeadsBottomNavigationNavigate(
    private val onNavigate: (String) -> Unit,
    private val bottomMenuItem: MyLeadsScreenBottomNav,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        onNavigate(bottomMenuItem.route)
        navOptionsBuilder.popUpTo(MyLeadsScreenBottomNav.Overview.route, MyLeadsBottomNavigationPopUpTo)
        navOptionsBuilder.launchSingleTop = true
    }
}
