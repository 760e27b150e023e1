/*
 * Shows the details of one lead, picked by the view model's selected lead id from its lead list,
 * with an options sheet for editing or deleting it. Lead data, booth members and registration
 * fields are each collected as state, so the screen redraws when the view model emits new values.
 * Remembered flags decide which overlay is open: the options sheet's delete action opens a
 * confirmation dialog instead of deleting at once, and confirming the dialog calls the view
 * model's delete and returns to the leads list. Two helper functions turn the lead's integer
 * source and quality codes into display labels.
 */
package com.zoho.backstage.myLeads.screens

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.utils.AlertDialogComposable
import com.zoho.backstage.myLeads.utils.CustomSnackbarType
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.EmptyComposable
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.TextWithHeading
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.utils.parseUtcToMyLeadFormat
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlinx.coroutines.delay
import unnamed.UserSession

/**
 * Screen entry point that takes its navigation controller, view model and snackbar host from the
 * caller. The triggerSnackbar default does nothing, so delete results are shown only when the
 * caller passes a handler.
 */
@Composable
fun MyLeadsViewLeadScreen(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar:(CustomSnackbarViewEvent)->Unit = {}
) {
    StatusBarColor(ThemeColorCompose)
    val context = LocalContext.current
    // Collecting the UI state here ties every later read of uiState to recomposition, so a new
    // viewLeadId or attendeeData redraws the screen.
    val uiState: MyLeadsScreenUiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    val memberList by myLeadsViewModel.getMemberList().collectAsState()

    // Keyed on viewLeadId, so a new id from the view model creates a fresh state holder rather
    // than keeping the old id.
    val leadId = remember(uiState.viewLeadId) { mutableStateOf(uiState.viewLeadId) }
    val leadList by myLeadsViewModel.getLeadList().collectAsState()
    // Recomputed whenever either the selected id or the collected lead list changes. find returns
    // null when the list has no lead with that id, such as before the list has loaded, and the
    // content column then stays empty.
    val leadData = remember(uiState.viewLeadId,leadList) { mutableStateOf(leadList.find { it.id == leadId.value }) }


    val showMoreBottomSheet = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }

    var showDeleteAlert = remember { mutableStateOf(false) }
    // The Unit key makes this effect run once when the screen enters composition, not on each
    // recomposition. After waiting 1000 ms it repeats the id lookup and writes the result into
    // leadData, overwriting whatever the keyed remember produced.
    LaunchedEffect(key1 = Unit,) {
        // Re-resolve the lead once the list has had time to load
        delay(1000)
        leadData.value = leadList.find { it.id == leadId.value }
        Log.d("leadDataTest","leadData: ${leadData.value?.leadInfo?.firstName}")
    }

    // The arrow is animated between 270 degrees when the registration section is collapsed and 0
    // degrees when it is expanded, so it turns each time the header row is tapped.
    val rotation by animateFloatAsState(targetValue = if (isExpanded.value) 0f else 270f, label = "")

    // The sheet is composed only while the flag is true, and each of its callbacks clears the flag
    // to close it. Edit first sends ChangeIsLeadEdit(true) and then navigates to the add-lead
    // route, so that screen opens in edit mode for the current lead.
    if (showMoreBottomSheet.value) {
        MoreBottomSheet(
            onDismissBottomSheet = { showMoreBottomSheet.value = false },
            onClickEdit = {
                showMoreBottomSheet.value = false
                myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ChangeIsLeadEdit(true))

                navController.navigate(MyLeadsDestination.AddLeadScreen.route)
            },
            onClickDelete = {
                showMoreBottomSheet.value = false
                showDeleteAlert.value = true
                showMoreBottomSheet.value = false
            }
        )
    }

    // Confirming passes the current viewLeadId to deletedLeadById and closes the dialog straight
    // away, without waiting for the result. The snackbar and the navigation run later, inside the
    // callback.
    if(showDeleteAlert.value){
        AlertDialogComposable(
            title = stringResource(id = R.string.delete_lead_title),
            text = stringResource(id = R.string.delete_lead_text),
            confirmText = stringResource(id = R.string.delete).uppercase(),
            dismissText = stringResource(id = R.string.cancel).uppercase(),
            onConfirm = {
                    myLeadsViewModel.deletedLeadById(uiState.viewLeadId) { result ->
                        if (result) {

                            triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.delete_lead_success), CustomSnackbarType.SUCCESS))
                        } else {
                            triggerSnackbar(CustomSnackbarViewEvent(context.getString(R.string.delete_lead_fail), CustomSnackbarType.SUCCESS))
                        }
                        // Both outcomes return to the Leads route with inclusive set to false, so
                        // the leads list stays on the back stack and becomes the visible screen.
                        navController.popBackStack(
                            route = MyLeadsScreenBottomNav.Leads.route,
                            inclusive = false
                        )
                    }


                showDeleteAlert.value = false
            },
            onDismiss = { showDeleteAlert.value = false }
        )
    }

    // The top bar's back action dismisses any snackbar that is showing before it pops this screen,
    // so the message does not carry over to the previous one. The more icon opens the options
    // sheet.
    Scaffold(
        topBar = {
            MyLeadsTopAppBar(
                title = stringResource(id = R.string.lead_details),
                modifier = Modifier.shadow(dimensionResource(id = R.dimen.dp_8)),
                navigationIcon = Icons.Filled.ArrowBack,
                actionIconImageVector = Icons.Filled.MoreVert,
                onActionIconClick = { showMoreBottomSheet.value = true },
                onNavigationIconClick = {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    navController.popBackStack()
                }
            )
        },

    ) { contentPadding ->

        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {


            // Every field below is drawn only when a lead was found. A null leadData gives an
            // empty scrolling column.
            leadData.value?.let { leadData ->
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24)))
                // Each text field uses takeIf with isNullOrEmpty, so both null and "" show as "-".
                // For example, an empty firstName displays "-".
                TextWithHeading(
                    heading = stringResource(id = R.string.first_name),
                    text = leadData.leadInfo.firstName.takeIf { !it.isNullOrEmpty() }
                        ?: "-"
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(heading = stringResource(id = R.string.last_name),
                    text = leadData.leadInfo.lastName.takeIf { !it.isNullOrEmpty() }
                        ?: "-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                // isEmail is set only for this field, which tells TextWithHeading to treat the
                // value as an email address.
                TextWithHeading(heading = stringResource(id = R.string.email),
                    text = leadData.leadInfo.email.takeIf { !it.isNullOrEmpty() }
                        ?: "-",
                    isEmail = true)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(heading = stringResource(id = R.string.phone_number),
                    text = leadData.leadInfo.contactNumber.takeIf { !it.isNullOrEmpty() }
                        ?: "-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(
                    heading = stringResource(id = R.string.designation),
                    text = leadData.leadInfo.designation.takeIf { !it.isNullOrEmpty() }
                        ?: "-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(
                    heading = stringResource(id = R.string.company_name),
                    text = leadData.leadInfo.company.takeIf { !it.isNullOrEmpty() }
                        ?: "-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                // Integer codes are shown through the helpers at the end of this file, so a null
                // or unknown code shows "-".
                TextWithHeading(heading = stringResource(id = R.string.source),
                    text = toLeadSourceString(leadData.leadSource))
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(heading = stringResource(id = R.string.lead_quality),
                    text = toLeadQualityString(leadData.leadQuality))
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                // The booth member id is matched against the collected member list. If no member
                // matches, or the match has a null name, the field shows "-".
                TextWithHeading(heading = stringResource(id = R.string.booth_member_text),
                    text = memberList.find { it.boothMemberId == leadData.boothMember }?.boothMemberName?:"-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                // An empty or null createdTime is passed on as "-", and the formatter receives the
                // time zone from UserSession.
                TextWithHeading(
                    heading = stringResource(id = R.string.date_and_time),
                    text = parseUtcToMyLeadFormat(
                        utcDateString = leadData.createdTime.takeIf { !it.isNullOrEmpty() } ?: "-",
                        zone = UserSession.getTimeZone()
                    )
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                TextWithHeading(
                    heading = stringResource(id = R.string.additional_notes),
                    text = leadData.exhibitorComment.takeIf { !it.isNullOrEmpty() }
                        ?: "-")
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                // The collapsible registration section appears only when attendeeData is non-null
                // and has at least one entry. Setting indication to null removes the tap ripple
                // from the header row, and each tap flips isExpanded.
                uiState.attendeeData?.let { customFormDataForId ->
                    if (customFormDataForId.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        isExpanded.value = !isExpanded.value
                                    }
                                )
                                .padding(horizontal = dimensionResource(id = R.dimen.dp_20)),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.registration_details),
                                modifier = Modifier,
                                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp
                            )
                            Icon(
                                imageVector = Icons.Filled.ArrowDropDown,
                                contentDescription = "Dropdown Arrow",
                                modifier = Modifier.rotate(rotation)
                            )
                        }

                        // Rows are composed only while the section is expanded. Each entry shows
                        // its title as the heading and its value as the text, with a spacer after
                        // every row.
                        if (isExpanded.value) {
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
                            Column {
                                val customFormDataList = customFormDataForId
                                customFormDataList.forEach {
                                    val heading = it.title
                                    // Inside takeIf, the inner it refers to the value, not to the
                                    // form entry, so a null or empty value shows "-".
                                    val value = it.value.takeIf { !it.isNullOrEmpty() } ?: "-"
                                    TextWithHeading(heading = heading, text = value)
                                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
                    }
                }
            }
        }
    }
}

/**
 * The sheet keeps no visibility state of its own. It reports dismissal, edit and delete through
 * the callbacks, and the caller hides it by clearing its own flag. skipPartiallyExpanded makes the
 * sheet open at full height with no half-open step.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MoreBottomSheet(
    onDismissBottomSheet: () -> Unit,
    onClickEdit: () -> Unit,
    onClickDelete: () -> Unit
) {
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    ModalBottomSheet(
        onDismissRequest = { onDismissBottomSheet() },
        modifier = Modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.options),
                fontSize = dimensionResource(id = R.dimen.dp_20).toSp,
                fontWeight = FontWeight.Bold,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
            Divider()
            // Edit row
            ListItem(
                headlineContent = { Text(text = stringResource(id = R.string.edit)) },
                modifier = Modifier.clickable { onClickEdit() },
                leadingContent = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) },
                colors = ListItemDefaults.colors(containerColor = Color.White)
            )

            // Delete row
            ListItem(
                headlineContent = { Text(text = stringResource(id = R.string.delete)) },
                modifier = Modifier.clickable { onClickDelete() },
                leadingContent = { Icon(imageVector = Icons.Filled.Delete, contentDescription = null) },
                colors = ListItemDefaults.colors(containerColor = Color.White)
            )
            // Leaves empty space below the last option.
            EmptyComposable(height = dimensionResource(id = R.dimen.dp_64))
        }
    }
}



/**
 * Unknown codes and null map to "-". For example, 2 gives "Scanned via QR code" and 3 gives "-".
 */
fun toLeadSourceString(leadSource:Int?):String{
    return when(leadSource){
        0->"Contact shared by lead"
        1->"Added by exhibitor"
        2->"Scanned via QR code"
        else->"-"
    }
}
/**
 * -1 is a real code that maps to "Not specified", while null or any code outside -1 to 2 maps to
 * "-". The codes are not in hot-to-cold order: 1 is Cold and 2 is Warm, so 2 gives "Warm".
 */
fun toLeadQualityString(leadQuality:Int?):String{
    return when(leadQuality){
        -1->"Not specified"
        0->"Hot"
        1->"Cold"
        2->"Warm"
        else->"-"
    }

}
