/*
 * Decides what happens when a request to add a booth member arrives. If the caller reports that
 * the user may add one, it navigates to the add-member screen. Otherwise it raises an error
 * snackbar with a localized message instead.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.navigation.NavController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal class MyLeadsMembersAddMemberHandler(
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val navController: NavController
) : Function1<Boolean, Unit> {
    override fun invoke(isUserCanAddMember: Boolean) {
        // The permission flag is computed by the caller; this handler only branches on it.
        if (!isUserCanAddMember) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    message = context.getString(R.string.member_add_exceded),
                    snackbarType = CustomSnackbarType.ERROR
                )
            )
        } else {
            navController.navigate(route = MyLeadsDestination.AddMemberScreen.route)
        }
    }
}
