/*
 * Turns a delete-member result into a snackbar event. A true result sends the success string with
 * the SUCCESS type, and false sends the failure string with the ERROR type. The event goes to the
 * injected trigger.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

class DeleteMemberSnackbarCallback(
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context
) : (Boolean) -> Unit {
    /**
     * The string is resolved from the stored context only when the result arrives, so that context
     * must still be usable then.
     */
    override fun invoke(isDeleted: Boolean) {
        if (isDeleted) {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    message = context.getString(R.string.delete_member_success),
                    snackbarType = CustomSnackbarType.SUCCESS
                )
            )
        } else {
            triggerSnackbar(
                CustomSnackbarViewEvent(
                    message = context.getString(R.string.delete_member_fail),
                    snackbarType = CustomSnackbarType.ERROR
                )
            )
        }

    }
}
