/*
 * Ignores the route it is given; it can stand wherever an onNavigate callback needs no action.
 */
package com.zoho.backstage.myLeads.utils

internal object MyLeadsBottomNavigationNoop : (String) -> Unit {
    override fun invoke(it: String) {}
}
