/*
 * Handles submission of the add-lead form. It shows loading, hides the keyboard and clears focus,
 * then passes every field to MyLeadsViewModel.addLead along with the current edit flag and the
 * stored lead identifiers. The success and failure callbacks are created on each call and capture
 * the entered first name, last name and designation for the alert box. Both callbacks reset the
 * loading flag this handler sets to true. The eleven arguments are positional and map onto
 * differently named addLead parameters, so callers must pass them in the declared order.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function11
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal class AddLeadSubmitHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val myLeadsViewModel: MyLeadsViewModel,
    private val isLoadingDelegate: MutableState<Boolean>,
    private val uiStateDelegate: State<MyLeadsScreenUiState>,
    private val leadDataDelegate: MutableState<ExhibitorLeads>,
    private val triggerSnackbar: Function1<in CustomSnackbarViewEvent, Unit>,
    private val context: Context,
    private val navController: NavHostController,
) : Lambda<Unit>(11),
    Function11<String, String, String, String, String, String, String?, Int, Int, String, Int, Unit> {
    override fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        companyName: String,
        mobileNumber: String,
        designation: String,
        title: String?,
        priority: Int,
        rating: Int,
        additionNotes: String,
        score: Int
    ): Unit {
        // Set before the request is made; AddLeadSuccessCallback and AddLeadFailureCallback set it
        // back to false.
        isLoadingDelegate.value = true
        keyboardController?.hide()
        // Passing true forces focus to clear even from a field that would otherwise keep it.
        focusManager.clearFocus(true)
        // Arguments are passed by name: title goes to selectedLeadAddedBy, priority to
        // selectedLeadRole, rating to selectedLeadQuality and score to leadSource. isUpdate is
        // read from the current UI state. A missing lead id, profile id or attendee id falls back
        // to an empty string.
        myLeadsViewModel.addLead(
            firstName = firstName,
            lastName = lastName,
            companyName = companyName,
            email = email,
            mobileNumber = mobileNumber,
            designation = designation,
            selectedLeadAddedBy = title,
            selectedLeadRole = priority,
            selectedLeadQuality = rating,
            additionNotes = additionNotes,
            isUpdate = uiStateDelegate.value.isLeadEdit,
            exhibitorLeadId = leadDataDelegate.value?.id ?: "",
            leadUserProfileId = leadDataDelegate.value?.siteUserProfile ?: "",
            attendeeId = leadDataDelegate.value?.attendeeId ?: "",
            leadSource = score,
            onPostSuccess = AddLeadSuccessCallback(
                triggerSnackbar = triggerSnackbar,
                context = context,
                firstName = firstName,
                lastName = lastName,
                myLeadsViewModel = myLeadsViewModel,
                designation = designation,
                navController = navController,
                isLoadingDelegate = isLoadingDelegate
            ),
            onPostFail = AddLeadFailureCallback(
                triggerSnackbar = triggerSnackbar,
                context = context,
                firstName = firstName,
                lastName = lastName,
                myLeadsViewModel = myLeadsViewModel,
                designation = designation,
                navController = navController,
                isLoadingDelegate = isLoadingDelegate
            )
        )
        return Unit
    }
}
