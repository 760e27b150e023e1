/*
 * Failure callback for adding a member: it clears the shared loading flag, then raises an error
 * snackbar with the given message, or with a fallback text from resources when no message is
 * given.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import kotlin.jvm.internal.Lambda

internal class AddMemberFailureHandler(
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(message: String?) {
        setLoading(isLoading, false)
        // Only a null message uses the add_member_fail string; an empty string is passed to the
        // snackbar as it is.
        triggerSnackbar(
            CustomSnackbarViewEvent(
                message ?: context.getString(R.string.add_member_fail),
                CustomSnackbarType.ERROR
            )
        )
    }
}
