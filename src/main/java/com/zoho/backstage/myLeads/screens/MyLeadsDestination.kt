/*
 * Route strings of the My Leads screens outside the bottom bar; the nav graph registers each under
 * this exact string, so a rename must happen in both.
 */
package com.zoho.backstage.myLeads.screens

/**
 * The My Leads destinations outside the bottom navigation.
 */
sealed class MyLeadsDestination(val route: String) {
    data object AddLeadScreen : MyLeadsDestination("add_lead")
    data object ViewLeadScreen : MyLeadsDestination("view_lead")
    data object AddMemberScreen : MyLeadsDestination("add_member")
    data object ViewMemberScreen : MyLeadsDestination("view_member")
    data object OnBoardingScreen : MyLeadsDestination("on_boarding")
}
