/*
 * Wraps the view model's member-screen search handler as a String callback and forwards each query
 * to it unchanged.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

internal class MyLeadsSearchQueryReference(
    private val receiver: MyLeadsViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) = receiver.onMemberScreenSearchQueryChange(query)
}
