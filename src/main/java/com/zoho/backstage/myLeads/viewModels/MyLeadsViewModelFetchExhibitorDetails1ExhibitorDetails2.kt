/*
 * Function object that replaces the view model's _memberList with the list passed in, discarding
 * the previous value entirely.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.myLeads.model.BoothMemberDetails
import kotlinx.coroutines.flow.update

internal class MyLeadsViewModelFetchExhibitorDetails1ExhibitorDetails2(
    private val viewModel: MyLeadsViewModel
) : (List<BoothMemberDetails>) -> Unit {
    override fun invoke(newMemberList: List<BoothMemberDetails>) {
        viewModel._memberList.update { newMemberList }
    }
}
