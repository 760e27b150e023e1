/*
 * Submit callback for the add-member form: it marks loading, hides the keyboard, clears focus and
 * hands the six form values to MyLeadsViewModel.addMember along with a success handler and a
 * failure handler. Both handlers get the same isLoading state and snackbar trigger, so whichever
 * one the view model calls resets loading, and only the success path also navigates back.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlin.jvm.internal.Lambda

internal class AddMemberFormSubmitHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isLoading: MutableState<Boolean>,
    private val triggerSnackbar: (CustomSnackbarViewEvent) -> Unit,
    private val context: Context,
    private val navController: NavController
) : Lambda<Unit>(6),
    Function6<String, String, String, String, String, Int, Unit> {
    override fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        companyName: String,
        designation: String,
        selectedOption: Int,
    ) {
        // Loading is set before the request starts, so the flag is already true when either
        // handler later clears it.
        setLoading(isLoading, true)
        keyboardController?.hide()
        // Passing true forces focus off even if the focused field would not release it on its own.
        focusManager.clearFocus(true)
        myLeadsViewModel.addMember(
            firstName,
            lastName,
            email,
            companyName,
            designation,
            selectedOption,
            AddMemberSuccessHandler(
                triggerSnackbar = triggerSnackbar,
                context = context,
                myLeadsViewModel = myLeadsViewModel,
                navController = navController,
                isLoading = isLoading
            ),
            AddMemberFailureHandler(
                triggerSnackbar = triggerSnackbar,
                context = context,
                isLoading = isLoading
            )
        )
    }
}
