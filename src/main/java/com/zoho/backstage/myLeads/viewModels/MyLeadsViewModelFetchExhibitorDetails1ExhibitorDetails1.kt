/*
 * Function object that replaces the view model's whole _leadList value with the list it receives,
 * ignoring the old value; it fits any (List<ExhibitorLeads>) -> Unit parameter.
 */
package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import kotlinx.coroutines.flow.update

// ─── fetchExhibitorDetails ────────────────────────────────────────────────────
/** Stores the lead list delivered by fetchExhibitorDetails. */

internal class MyLeadsViewModelFetchExhibitorDetails1ExhibitorDetails1(
    private val viewModel: MyLeadsViewModel
) : (List<ExhibitorLeads>) -> Unit {
    override fun invoke(newLeadList: List<ExhibitorLeads>) {
        viewModel._leadList.update { newLeadList }
    }
}
