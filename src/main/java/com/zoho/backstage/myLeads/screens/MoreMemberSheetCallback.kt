/*
 * Handles a member's "more" action by writing shared Compose state and, when no sheet is
 * requested, navigating to the member view. It stores the chosen member id, decides whether delete
 * may appear, and sets the bottom sheet flag that the caller also reads.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

class MoreMemberSheetCallback(
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavHostController,
    private val moreBoothMemberId: MutableState<String>,
    private val uiState: State<MyLeadsScreenUiState>,
    private val shouldShowDelete: MutableState<Boolean>,
    private val showMoreMemberBottomSheet: MutableState<Boolean>
) : (String, Int?, String?, Boolean) -> Unit {
    override fun invoke(
        boothMemberId: String,
        memberRole: Int?,
        userProfileId: String?,
        isSheetShown: Boolean
    ) {
        moreBoothMemberId.value = boothMemberId
        // Members with role 2 and the current user themselves are never deletable
        shouldShowDelete.value =
            !uiState.value.isScanOnly && memberRole != 2 && userProfileId != uiState.value.userProfileId
        showMoreMemberBottomSheet.value = isSheetShown
        if (!isSheetShown) {
            // The id sent here is the one just stored above, and it reaches the view model before
            // navigate runs.
            myLeadsViewModel.handleEvent(
                MyLeadsScreenEvent.ViewMemberIdChange(moreBoothMemberId.value)
            )
            navController.navigate(MyLeadsDestination.ViewMemberScreen.route)
        }
    }
}
