/*
 * Builds the booth members screen of the leads feature in Jetpack Compose. The screen has a
 * heading with the member count and an add-member button, a search field, and a lazy list of
 * member rows with role badges and an options icon. MyLeadsMembersScreen collects screen state,
 * the search query, the member list and the total count from MyLeadsViewModel flows, then passes
 * plain values and callbacks down to the stateless composables below. A row's options tap sends
 * the member id, role, profile id and a flag back up to the screen, which remembers the id and
 * opens an options sheet. From the sheet the user either views the member, which sends an event
 * before navigating, or deletes them after a confirmation dialog. Search text changes go straight
 * to the view model, and pull-to-refresh calls fetchExhibitorDetails.
 */
package com.zoho.backstage.myLeads.screens

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.model.appendBaseUrl
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import com.zoho.backstage.myLeads.theme.BoothAdminColorDark
import com.zoho.backstage.myLeads.theme.BoothAdminColorLight
import com.zoho.backstage.myLeads.theme.BoothMemberColorDark
import com.zoho.backstage.myLeads.theme.BoothMemberColorLight
import com.zoho.backstage.myLeads.theme.BoothOwnerColorDark
import com.zoho.backstage.myLeads.theme.BoothOwnerColorLight
import com.zoho.backstage.myLeads.theme.DividerColor
import com.zoho.backstage.myLeads.theme.SearchBarStrokeColor
import com.zoho.backstage.myLeads.theme.StatusBarColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.utils.AlertDialogComposable
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.EmptyComposable
import com.zoho.backstage.myLeads.utils.EmptyStateComposable
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.ProfileImage
import com.zoho.backstage.myLeads.utils.SearchTextField
import com.zoho.backstage.myLeads.utils.scrollbar
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import java.util.Locale

/**
 * Renders a compact badge for a booth member role inside the members listing.
 *
 * The badge shows a small leading bullet followed by the role label.
 *
 * @param modifier Layout modifier applied to the badge row.
 * @param memberType Localized label shown inside the badge.
 * @param lightColor Badge background color when [isOwner] is false.
 * @param darkColor Bullet tint when [isOwner] is false.
 * @param isOwner Whether the badge should use the primary theme tint instead of the given colors.
 */
@Composable
fun BoothMemberIdBulletIcon(
    modifier: Modifier = Modifier,
    memberType: String,
    lightColor: Color,
    darkColor: Color,
    isOwner: Boolean = false
) {
    // When isOwner is true, the theme color replaces both given colors: 20% alpha for this
    // background and 80% for the bullet below. For owners, lightColor and darkColor are therefore
    // ignored.
    val backgroundColor = if (isOwner) ThemeColorCompose.copy(alpha = 0.2f) else lightColor
    // RoundedCornerShape(20) is a percentage of the shorter side, which gives a pill-like badge.
    // Zero vertical padding keeps the badge no taller than its text line.
    Row(
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(20))
            .padding(
                horizontal = dimensionResource(R.dimen.dp_8),
                vertical = dimensionResource(R.dimen.dp_0)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bullet is decorative and has a null content description, so accessibility services
        // announce only the role label.
        Icon(
            painter = painterResource(R.drawable.ic_myleads_circle),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.dp_8)),
            tint = if (isOwner) ThemeColorCompose.copy(alpha = 0.8f) else darkColor
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
        // A single line keeps a long localized role name from making the member row taller.
        Text(
            text = memberType,
            fontSize = dimensionResource(R.dimen.dp_12).toSp,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            maxLines = 1
        )
    }
}

/**
 * Renders the scrollable list of booth members.
 *
 * Each entry is delegated to [MyLeadsMembersUiItem], while this wrapper adds
 * the listing scrollbar and container-level layout.
 *
 * @param boothMemberList Member list to render.
 * @param loggedInUserProfileId Current user's profile identifier used to show the logged-in-user label.
 * @param isUserMember Whether the logged-in user is a plain booth member; hides member actions when true.
 * @param onClickBoothMember Invoked when the secondary action is pressed for a listed member.
 */
@Composable
fun BoothMemberListingSection(
    boothMemberList: List<BoothMemberDetails>,
    loggedInUserProfileId: String,
    isUserMember: Boolean = true,
    onClickBoothMember: (String, Int, String, Boolean) -> Unit,
) {
    // One list state drives both the scrolling and the scrollbar modifier, so the scrollbar
    // follows the actual scroll position.
    val listState = rememberLazyListState()
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        LazyColumn(
            modifier = Modifier.scrollbar(state = listState),
            state = listState
        ) {
            // A row counts as the logged-in user when its nested profile id equals
            // loggedInUserProfileId. A member with no profile compares null to a String and is
            // never marked as the user. In the tap callback, a null id becomes "", a null role
            // becomes 0 and a null profile id becomes "". The last argument is always true, so the
            // screen handles every tap from this list as an options tap.
            items(boothMemberList) { member ->
                MyLeadsMembersUiItem(
                    memberData = member,
                    isUser = member.boothMemberUserProfile?.userProfileId == loggedInUserProfileId,
                    isUserMember = isUserMember,
                    onClickIcon = {
                        onClickBoothMember(
                            member.boothMemberId ?: "",
                            member.boothMemberRole ?: 0,
                            member.boothMemberUserProfile?.userProfileId ?: "",
                            true
                        )
                    }
                )
            }
        }
    }
}

/**
 * Search input used to filter booth members.
 *
 * @param searchQuery Current search text.
 * @param onSearchQueryChange Callback triggered whenever the text changes.
 */
@Composable
fun BoothMemberSearchBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
) {
    // The keyboard controller and focus manager are used only by the IME Search action below. That
    // action just closes the keyboard and clears focus, because the text already goes to the
    // caller on each change.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // RoundedCornerShape(50) rounds both ends into a capsule. The one-dp border draws the outline,
    // since the text field's indicator lines are set to transparent below.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_8)),
        shape = RoundedCornerShape(50),
        border = BorderStroke(dimensionResource(R.dimen.one_dp), SearchBarStrokeColor)
    ) {
        // The field has a fixed 40dp height, white containers in both focus states and transparent
        // indicators, so it looks the same whether or not it is focused.
        SearchTextField(
            searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = Modifier.height(dimensionResource(R.dimen.dp_40)),
            placeholder = { Text(text = stringResource(R.string.search)) },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // The clear button appears only while there is text. It clears by reporting an
                    // empty string to the caller, which owns the query.
                    IconButton(onClick = { onSearchQueryChange("") }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * Section header of the booth members screen.
 *
 * It displays the member count and, when relevant, exposes the add
 * member entry point.
 *
 * @param shouldShowAddMember Whether the add-member affordance is available for the current user.
 * @param isAddMemberEnabled Whether the booth is still below its member limit; also sets the button tint.
 * @param memberCount Member count shown in the heading.
 * @param onClickAddMember Callback invoked with [isAddMemberEnabled] when the add-member affordance is tapped.
 */
@Composable
fun BoothMembersTitleSection(
    shouldShowAddMember: Boolean = false,
    isAddMemberEnabled: Boolean = true,
    memberCount: Int = 0,
    onClickAddMember: (Boolean) -> Unit = {}
) {
    // SpaceBetween pushes the optional button to the end edge, with the heading at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_24)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heading is the localized label followed by the count in brackets; for example,
        // memberCount 5 appends " (5)". Ellipsis and a single line keep a long label from pushing
        // the button out of the row.
        Text(
            text = stringResource(R.string.booth_members) + " (" + memberCount + ")",
            fontSize = dimensionResource(R.dimen.dp_20).toSp,
            fontWeight = FontWeight.Bold,
            letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (shouldShowAddMember) {
            // The button stays clickable even when the member limit is reached. It then passes
            // false to the callback and is only drawn dimmer, with the theme color at 70% alpha,
            // leaving the caller to choose the response.
            Button(
                onClick = { onClickAddMember(isAddMemberEnabled) },
                modifier = Modifier,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_4)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isAddMemberEnabled) ThemeColorCompose else ThemeColorCompose.copy(alpha = 0.7f)
                ),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.dp_8),
                    vertical = dimensionResource(R.dimen.dp_8)
                )
            ) {
                Text(text = stringResource(R.string.add_member))
            }
        }
    }
}

/**
 * Bottom sheet containing member management actions.
 *
 * The sheet always shows the view action and optionally exposes delete for
 * remove-member flows.
 *
 * @param onDismissBottomSheet Invoked when the bottom sheet should be closed.
 * @param shouldShowDelete Whether the delete action should be visible for the selected member.
 * @param onClickView Invoked when the view-member action is selected.
 * @param onClickDelete Invoked when the delete-member action is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MoreMemberBottomSheet(
    onDismissBottomSheet: () -> Unit,
    shouldShowDelete: Boolean = false,
    onClickView: () -> Unit,
    onClickDelete: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height. None of the callbacks here
    // closes the sheet, so the caller must reset its own visibility flag in each of them.
    ModalBottomSheet(
        onDismissRequest = { onDismissBottomSheet() },
        modifier = Modifier.fillMaxWidth(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.options),
                fontSize = dimensionResource(R.dimen.dp_20).toSp,
                fontWeight = FontWeight.Bold,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_20)))
            Divider()
            // The view action is always listed. The delete row below is added only when
            // shouldShowDelete is true.
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.view_member)) },
                modifier = Modifier.clickable { onClickView() },
                leadingContent = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
                colors = ListItemDefaults.colors(containerColor = Color.White)
            )
            if (shouldShowDelete) {
                ListItem(
                    headlineContent = { Text(text = stringResource(R.string.delete_member)) },
                    modifier = Modifier.clickable { onClickDelete() },
                    leadingContent = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
                    colors = ListItemDefaults.colors(containerColor = Color.White)
                )
            }
            // Adds 64dp of blank height below the last action.
            EmptyComposable(height = dimensionResource(R.dimen.dp_64))
        }
    }
}

/**
 * Screen that lets booth owners/admins review and manage booth members.
 *
 * The screen also supports search, add-member entry, member-options bottom
 * sheet, and delete-member confirmation with snackbar feedback for user-facing
 * outcomes.
 *
 * @param navController Navigation controller used to open view-member flows.
 * @param myLeadsViewModel Source of member-screen state and actions.
 * @param snackbarHostState Snackbar host state of the hosting screen; not used here.
 * @param triggerSnackbar Shared snackbar trigger for add-member or delete outcomes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MyLeadsMembersScreen(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = {},
) {
    // Sets the status bar to the theme color whenever this screen composes.
    StatusBarColor(ThemeColorCompose)
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The remembered interaction source lets the background tap handler below run without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    // Each collectAsState recomposes the screen when its flow emits; the screen keeps no copy of
    // the member data itself.
    val uiState by myLeadsViewModel.myLeadsScreenUiState.collectAsState()
    val searchQuery by myLeadsViewModel.getMemberScreenSearchQuery().collectAsState()
    val memberList by myLeadsViewModel.getMemberList().collectAsState()
    val totalMemberCount by myLeadsViewModel.getTotalMemberCount().collectAsState()
    // Pulling triggers a full exhibitor fetch. The spinner follows uiState.isLoading, so it
    // stops only when the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isLoading,
        onRefresh = myLeadsViewModel::fetchExhibitorDetails
    )
    // These four values are local UI state for the options flow: the sheet flag, the id of the
    // member whose options were opened, whether delete is offered, and the dialog flag.
    // moreBoothMemberId must keep its value after the sheet closes, because the dialog's confirm
    // action reads it. All four live in remember, so they reset when this composable leaves
    // composition.
    var showMoreMemberBottomSheet by remember { mutableStateOf(false) }
    var moreBoothMemberId by remember { mutableStateOf("") }
    var shouldShowDelete by remember { mutableStateOf(false) }
    var showDeleteAlertDialog by remember { mutableStateOf(false) }

    // The delete action swaps the sheet for the dialog by clearing the sheet flag and setting the
    // dialog flag in the same callback.
    if (showMoreMemberBottomSheet) {
        // The view action sends the selected id to the view model before navigating, so the id is
        // already set when the view-member route is pushed.
        MoreMemberBottomSheet(
            onDismissBottomSheet = { showMoreMemberBottomSheet = false },
            shouldShowDelete = shouldShowDelete,
            onClickView = {
                myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ViewMemberIdChange(moreBoothMemberId))
                showMoreMemberBottomSheet = false
                navController.navigate(MyLeadsDestination.ViewMemberScreen.route)
            },
            onClickDelete = {
                showMoreMemberBottomSheet = false
                showDeleteAlertDialog = true
            }
        )
    }

    // Confirm first hides the dialog and then deletes the remembered member id. The outcome is
    // reported through DeleteMemberSnackbarCallback, which is built from triggerSnackbar and the
    // current context. Dismiss only hides the dialog and keeps moreBoothMemberId.
    if (showDeleteAlertDialog) {
        // The button labels are upper-cased with Locale.ROOT, so the result does not depend on the
        // device locale's casing rules, such as Turkish dotted i.
        AlertDialogComposable(
            title = stringResource(R.string.delete_member_title),
            text = stringResource(R.string.delete_member_text),
            confirmText = stringResource(R.string.delete_member).uppercase(Locale.ROOT),
            dismissText = stringResource(R.string.cancel).uppercase(Locale.ROOT),
            onConfirm = {
                showDeleteAlertDialog = false
                myLeadsViewModel.deleteMemberById(moreBoothMemberId, DeleteMemberSnackbarCallback(triggerSnackbar, context))
            },
            onDismiss = { showDeleteAlertDialog = false }
        )
    }
    // Keyed on Unit, this runs once each time the screen enters composition rather than on every
    // recomposition, and turns scan-lead visibility on.
    LaunchedEffect(Unit) {
        myLeadsViewModel.handleEvent(MyLeadsScreenEvent.SetScanLeadVisibility(true))
    }
    // System back navigates to the Overview bottom-nav route instead of popping, while the top bar
    // arrow pops the back stack.
    BackHandler {
        navController.navigate(MyLeadsScreenBottomNav.Overview.route) {
            // launchSingleTop stops a second Overview entry from stacking if Overview is already
            // on top.
            launchSingleTop = true
        }
    }
    Scaffold(
        topBar = {
            MyLeadsTopAppBar(
                title = uiState.searchText,
                modifier = Modifier
                    .shadow(dimensionResource(R.dimen.dp_8)),
                navigationIcon = Icons.Default.ArrowBack,
                onNavigationIconClick = {
                    navController.popBackStack()
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
                    .pullRefresh(pullRefreshState)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Tapping empty space in the content area hides the keyboard and clears
                        // focus, closing the search field. A null indication means the tap shows
                        // no visual feedback.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }) {
                Column(Modifier.fillMaxSize()) {
                    // Add member is hidden for scan-only users. The limit check compares
                    // totalMemberCount with exhibitorMaxMemberLimit; for example, 10 members
                    // against a limit of 10 gives false, so a tap shows the add-member snackbar
                    // instead of navigating. The heading count comes from memberList.size, a
                    // separate source from totalMemberCount.
                    BoothMembersTitleSection(
                        shouldShowAddMember = !uiState.isScanOnly,
                        isAddMemberEnabled = totalMemberCount < uiState.exhibitorMaxMemberLimit,
                        memberCount = memberList.size,
                        onClickAddMember = { isAddMemberEnabled ->
                            if (isAddMemberEnabled) {
                                navController.navigate(MyLeadsDestination.AddMemberScreen.route)
                            } else {
                                triggerSnackbar(CustomSnackbarViewEvent.AddMember(context))
                            }
                        })
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                    BoothMemberSearchBar(
                        searchQuery,
                        onSearchQueryChange = {
                            myLeadsViewModel.onMemberScreenSearchQueryChange(it)
                        })
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

                    // The search-empty illustration appears only when a query is typed and the
                    // list is empty. An empty list with no query still renders the listing, which
                    // then has no rows.
                    if (memberList.isEmpty() && searchQuery.isNotEmpty()) {
                        EmptyStateComposable(
                            imageRes = R.drawable.ic_search_empty,
                            text = stringResource(R.string.member_search_empty)
                        )
                    } else{
                        // isUserMember takes isScanOnly, so scan-only users see no options icons;
                        // the same flag hides the add button above.
                        BoothMemberListingSection(
                            boothMemberList = memberList,
                            loggedInUserProfileId = uiState.userProfileId,
                            isUserMember = uiState.isScanOnly,
                            onClickBoothMember = { memberId, role, profileId, isMoreClick ->
                                if (isMoreClick) {
                                    // The tapped id is kept so the sheet's view and delete
                                    // actions, and the dialog after them, all act on this member.
                                    moreBoothMemberId = memberId
                                    // Delete is offered unless the tapped profile id equals the
                                    // logged-in user's. A member with no profile arrives as "", so
                                    // delete is offered whenever the user's own id is non-empty.
                                    shouldShowDelete = profileId != uiState.userProfileId
                                    showMoreMemberBottomSheet = true
                                } else {
                                    // When the flag is false, the member opens directly, in the
                                    // same order as the sheet's view action: the event first, then
                                    // the navigation.
                                    myLeadsViewModel.handleEvent(MyLeadsScreenEvent.ViewMemberIdChange(memberId))
                                    navController.navigate(MyLeadsDestination.ViewMemberScreen.route)
                                }
                            }
                        )
                    }
                }
                // Drawn after the Column inside the Box, the indicator sits on top of the list at
                // the top center. It reads the same isLoading flag as the pull state, so both
                // agree on whether a refresh is running.
                PullRefreshIndicator(
                    refreshing = uiState.isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        })
}

/**
 * Single member row shown within the booth members listing.
 *
 * It displays the member profile, role badge, email, and an optional management
 * icon, followed by a divider.
 *
 * @param memberData Member record to render.
 * @param isUser Whether this row represents the currently logged-in user.
 * @param isUserMember Whether the logged-in user is a plain booth member; hides the trailing action when true.
 * @param modifier Layout modifier applied to the item row.
 * @param onClickIcon Invoked when the row's trailing action is pressed.
 */
@Composable
fun MyLeadsMembersUiItem(
    memberData: BoothMemberDetails,
    isUser: Boolean = false,
    isUserMember: Boolean = true,
    modifier: Modifier = Modifier,
    onClickIcon: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logs the raw image value each time a row composes.
        val TAG = "ProfileImage"
        Log.d(TAG, "ProfileImageTest: ${memberData.boothMemberImage}")
        // The member id, not the nested profile id, is passed as userProfileId. Names fall back to
        // empty strings when the profile is null, and the image value goes through appendBaseUrl
        // before loading.
        ProfileImage(
            userProfileId = memberData.boothMemberId,
            userFirstName = memberData.boothMemberUserProfile?.userProfileFirstName.orEmpty(),
            userLastName = memberData.boothMemberUserProfile?.userProfileLastName.orEmpty(),
            userImageUrl = memberData.boothMemberImage.appendBaseUrl(),
            membershipStatus = "",
            contentDescription = "",
            modifier = Modifier
        )
        // weight(1f) gives the text column all the width between the avatar and the optional
        // trailing icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.dp_12)),
            verticalArrangement = Arrangement.Center
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The logged-in user's row gets the leads_you string appended to the name.
                // weight(1f, fill = false) lets the name shrink and ellipsize so the role badge
                // stays visible, without stretching short names.
                Text(
                    text = "${memberData.boothMemberName}${if (isUser) stringResource(R.string.leads_you) else ""}",
                    modifier = Modifier.weight(1f, fill = false),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen.dp_16).toSp,
                    letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Role codes map 2 to owner, 0 to admin and 1 to member; any other value,
                // including null, shows no badge. Each branch puts its 8dp spacer inside its own
                // Row, so the gap exists only when a badge is shown.
                when (memberData.boothMemberRole) {
                    // The owner badge passes isOwner true, so the theme tint replaces the owner
                    // colors passed with it.
                    2 -> {
                        Row {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                            BoothMemberIdBulletIcon(
                                modifier = Modifier,
                                memberType = stringResource(R.string.booth_owner),
                                lightColor = BoothOwnerColorLight,
                                darkColor = BoothOwnerColorDark,
                                isOwner = true
                            )
                        }
                    }

                    // The admin badge uses the admin light and dark colors unchanged.
                    0 -> {
                        Row {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                            BoothMemberIdBulletIcon(
                                modifier = Modifier,
                                memberType = stringResource(R.string.admin),
                                lightColor = BoothAdminColorLight,
                                darkColor = BoothAdminColorDark,
                                isOwner = false
                            )
                        }
                    }

                    // The plain member badge uses the member light and dark colors unchanged.
                    1 -> {
                        Row {
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                            BoothMemberIdBulletIcon(
                                modifier = Modifier,
                                memberType = stringResource(R.string.member),
                                lightColor = BoothMemberColorLight,
                                darkColor = BoothMemberColorDark,
                                isOwner = false
                            )
                        }
                    }
                }

            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
            // The email is gray, smaller and single-line, and it is ellipsized when too long.
            Text(
                text = memberData.boothMemberEmail,
                modifier = Modifier,
                color = Color.Gray,
                fontSize = dimensionResource(R.dimen.dp_13).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The options icon appears only when the viewer is not scan-only, the row is not the
        // viewer's own, and the role is not 2. Owners and the viewer's own row therefore cannot
        // reach the view or delete sheet from this icon.
        if (!isUserMember && !isUser && memberData.boothMemberRole != 2) {
            IconButton(onClick = { onClickIcon() }, modifier = Modifier) {
                Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
            }
        }
    }
    // The divider follows the row rather than sitting inside it. It is inset 16dp at each side
    // with 12dp of space above it.
    Divider(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_16)
            ), color = DividerColor
    )
}
