/*
 * Success callback for adding a member: it clears loading, shows a success snackbar, resets the
 * attendee data held by the view model and navigates up one destination.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class AddMemberSuccessHandler(
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val navController: NavController,
    private val isLoading: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        setLoading(isLoading, false)
        triggerSnackbar(
            CustomSnackbarViewEvent(
                context.getString(R.string.add_member_sucess),
                CustomSnackbarType.SUCCESS
            )
        )
        // The reset happens before navigateUp, so the view model no longer holds this attendee
        // once the previous screen shows.
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ResetAttendeeData)
        // Navigation runs last, after loading, snackbar and view model state are updated.
        navController.navigateUp()
    }
}
