package com.zoho.backstage.myLeads.viewModels

import com.zoho.backstage.myLeads.model.BoothMemberDetails

// ─── memberList sorting ──────────────────────────────────────────────────────
/**
 * Member list sorted by role priority so the current user always appears first:
 *   0 → current user
 *   1 → boothMemberRole == 2
 *   2 → boothMemberRole == 0
 *   3 → boothMemberRole == 1
 *   4 → anyone else
 */

private class MyLeadsViewModelMemberListSortedByComparator(
    private val viewModel: MyLeadsViewModel
) : Comparator<BoothMemberDetails> {
    override fun compare(
        left: BoothMemberDetails,
        right: BoothMemberDetails
    ): Int {
        val details = left
        // The current user is checked before the role, so they rank 0 whatever their role. For
        // example, roles [1, 2, 0] sort to [2, 0, 1], and ties keep their order in a stable sort.
        val rolePriority = if (details.boothMemberUserProfileId == viewModel.myLeadsScreenUiState.value.userProfileId) 0 else when (details.boothMemberRole) {
            2 -> 1  // second priority
            0 -> 2  // third
            1 -> 3  // fourth
            else -> 4 // other roles — last
        }
        val otherDetails = right
        // This must match the priority on the left side exactly, or the ordering becomes
        // inconsistent.
        return compareValues(rolePriority, (if (otherDetails.boothMemberUserProfileId == viewModel.myLeadsScreenUiState.value.userProfileId) 0 else when (otherDetails.boothMemberRole) {
            2 -> 1  // second priority
            0 -> 2  // third
            1 -> 3  // fourth
            else -> 4 // other roles — last
        }))
    }
}
