/*
 * Draws the Leads tab of My Leads from the view model's state flows: either an empty state or a
 * search bar over the filtered lead list. Two modal sheets, one for filters and one for exporting
 * leads by e-mail, open and close through local boolean states. The filter sheet works on its own
 * copies of the filter selections and hands them, with the clear and set callbacks, to its footer
 * card; the view model's filter state only seeds those copies. The export sheet gathers the chosen
 * lead qualities and the all-members switch, then passes them to the send handler with the user's
 * own booth member entry. Several small composable lambdas are kept as top-level values and reused
 * as button labels and icons.
 */
package com.zoho.backstage.myLeads.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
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
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.theme.ColdLeadColorListing
import com.zoho.backstage.myLeads.theme.DividerColor
import com.zoho.backstage.myLeads.theme.HotLeadColorListing
import com.zoho.backstage.myLeads.theme.SearchBarStrokeColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose
import com.zoho.backstage.myLeads.theme.WarmLeadColorListing
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.utils.DataFieldInt
import com.zoho.backstage.myLeads.utils.EmptyStateComposable
import com.zoho.backstage.myLeads.utils.MyLeadsTopAppBar
import com.zoho.backstage.myLeads.utils.ProfileImage
import com.zoho.backstage.myLeads.utils.SearchTextField
import com.zoho.backstage.myLeads.utils.toSp
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/** Label of the filter sheet's Clear button. */
internal val ClearFilterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.clear),
        color = ThemeColorCompose,
        fontSize = dimensionResource(R.dimen.dp_16).toSp,
        letterSpacing = dimensionResource(R.dimen.dp_0).toSp
    )
}

/** Label of the filter sheet's Apply button. */
internal val ApplyFilterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.apply),
        color = Color.White,
        fontSize = dimensionResource(R.dimen.dp_16).toSp,
        letterSpacing = dimensionResource(R.dimen.dp_0).toSp
    )
}

/** Icon of the search bar's clear button. */
internal val ClearSearchIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
}

/** Space after the last lead, so the scan button doesn't cover it. */
internal val LeadsListingBottomSpace: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_80)))
}

/**
 * The Leads tab: the booth's leads, searchable and filterable by source, quality and booth member,
 * with an export of the leads by e-mail. With no leads it offers scanning or adding one.
 * Back returns to Overview.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyLeadsListingScreen(
    navController: NavHostController,
    myLeadsViewModel: MyLeadsViewModel,
    snackbarHostState: SnackbarHostState,
    triggerSnackbar: (CustomSnackbarViewEvent) -> Unit = MyLeadsListingScreenMessageAction,
) {
    // LocalContext can only be read during composition, so the context is taken here and later
    // given to the export send handler, which runs from a click.
    val context = LocalContext.current
    // collectAsState without an initial value works only on a StateFlow, so each getter here
    // returns one. The first frame therefore already shows the current value, and every emission
    // recomposes this screen.
    val uiState by myLeadsViewModel.getMyLeadsScreenUiState().collectAsState()
    val leadList by myLeadsViewModel.getLeadList().collectAsState()
    val totalLeadCount by myLeadsViewModel.getTotalLeadCount().collectAsState()
    val searchQuery by myLeadsViewModel.getLeadScreenSearchQuery().collectAsState()
    val memberList by myLeadsViewModel.getMemberList().collectAsState()
    val badgeFilterString by myLeadsViewModel.getBadgeFilterString().collectAsState()
    val filterState by myLeadsViewModel.getLeadListFilterState().collectAsState()

    // Kept with remember, not rememberSaveable, so the open or closed state of the sheets is not
    // saved with the instance state and starts closed again.
    val showFilterBottomSheet = remember { mutableStateOf(false) }
    val showExportBottomSheet = remember { mutableStateOf(false) }
    // Set through the search bar's focus callback.
    val isSearchFocused = remember { mutableStateOf(false) }

    // Replaces the default back behaviour: instead of popping the back stack, it goes to Overview
    // with NavigateToLeadsListing's options. A visible snackbar is dismissed first because every
    // My Leads screen shares this snackbar host, so the message would otherwise stay on screen
    // over Overview.
    BackHandler {
        snackbarHostState.currentSnackbarData?.dismiss()
        navController.navigate(MyLeadsScreenBottomNav.Overview.route, NavigateToLeadsListing)
    }

    // The top bar's back arrow repeats the BackHandler steps, so both ways out behave alike. Its
    // e-mail action only opens the export sheet; the export itself starts from that sheet's
    // button.
    Scaffold(
        topBar = {
            MyLeadsTopAppBar(
                title = uiState.searchText,
                modifier = Modifier.shadow(dimensionResource(R.dimen.dp_8)),
                subTitle = stringResource(R.string.leads),
                navigationIcon = Icons.Filled.ArrowBack,
                actionIconImageVector = Icons.Filled.Email,
                onNavigationIconClick = {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    navController.navigate(MyLeadsScreenBottomNav.Overview.route, NavigateToLeadsListing)
                },
                onActionIconClick = ShowExportBottomSheet(showExportBottomSheet)
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(Color.White)
        ) {
            // This branch depends on the booth's total lead count, not on leadList. So when a
            // search or filter matches nothing, the search bar and the search-empty picture stay,
            // instead of the first-lead prompt.
            if (totalLeadCount == 0) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
                EmptyStateComposable(
                    imageRes = R.drawable.ic_myleads_empty_state,
                    text = stringResource(R.string.lead_empty_msg)
                )
                // LeadsListingContent returns a composable lambda, which is called at once, so its
                // content is laid out inside this Column under the empty-state picture.
                LeadsListingContent(navController)()
            } else {
                LeadsListingWithSearch(
                    leadList = leadList,
                    searchQuery = searchQuery,
                    badgeFilterString = badgeFilterString,
                    myLeadsViewModel = myLeadsViewModel,
                    navController = navController,
                    isSearchFocused = isSearchFocused,
                    showFilterBottomSheet = showFilterBottomSheet
                )
            }
        }
    }

    // The sheets are composed outside the Scaffold and exist only while their flag is true.
    // Everything remembered inside them is thrown away when they close and starts fresh on the
    // next open.
    if (showFilterBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = HideFilterBottomSheet(showFilterBottomSheet),
            containerColor = Color.White
        ) {
            // initialFilterState only seeds the sheet's remembered selections on its first
            // composition. A change to filterState while the sheet is open does not reach the
            // chips.
            LeadFilterBottomSheetContent(
                initialFilterState = filterState,
                memberList = memberList,
                onClearFilterState = ClearFilterStateReference(myLeadsViewModel),
                onSetFilterState = FilterStateReference(myLeadsViewModel),
                onDismissBottomSheet = HideFilterBottomSheet(showFilterBottomSheet)
            )
        }
    }

    if (showExportBottomSheet.value) {
        // Remembered inside the if, so each time the sheet opens it starts as not loading.
        val isLoading = remember { mutableStateOf(false) }
        // The user's own booth member entry, matched by profile id, is the address the export goes
        // to. It is null when the user's profile is not in the member list, for example while that
        // list is still empty.
        val emailTo = memberList.find { it.boothMemberUserProfileId == uiState.userProfileId }
        ModalBottomSheet(
            onDismissRequest = HideExportBottomSheet(showExportBottomSheet),
            containerColor = Color.White
        ) {
            // The handler gets the loading state, the snackbar callback, the context and the sheet
            // flag itself, not copies of their values. The sheet's send button is disabled while
            // isLoading is true, which prevents a second send during the first.
            LeadExportBottomSheetContent(
                emailTo = emailTo,
                isLoading = isLoading.value,
                onClickExportToEmail = SendExportEmailHandler(
                    myLeadsViewModel, isLoading, triggerSnackbar, context, showExportBottomSheet
                )
            )
        }
    }
}

/**
 * Search field of the Leads tab with the filter button; the filter button's badge shows how many
 * filters are set (the badge is hidden for an empty string).
 */
@Composable
fun LeadListingSearchBar(
    searchQuery: String,
    badgeFilterString: String,
    onSearchQueryChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onFilterClick: () -> Unit,
) {
    // Taken here during composition so that the IME Search action, which runs outside composition,
    // can hide the keyboard and clear focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16), vertical = dimensionResource(R.dimen.dp_8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width the filter button leaves. Query changes are not
        // kept here; they go to onSearchQueryChange, and the field shows whatever searchQuery
        // comes back.
        SearchTextField(
            value = searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = Modifier
                .weight(1f)
                .height(dimensionResource(R.dimen.dp_40))
                .onFocusChanged(LeadListingSearchBarFocusChanged(onFocusChanged)),
            placeholder = { Text(text = stringResource(R.string.search)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
            trailingIcon = { LeadListingSearchBarTrailingIcon(searchQuery, onSearchQueryChange, 0)() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = LeadListingSearchBarKeyboardAction(keyboardController, focusManager)),
            singleLine = true,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedIndicatorColor = SearchBarStrokeColor,
                unfocusedIndicatorColor = SearchBarStrokeColor,
            )
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
        IconButton(onClick = onFilterClick) {
            // The Badge is composed only for a non-empty string; with nothing in the badge slot,
            // BadgedBox draws the plain icon.
            BadgedBox(badge = {
                if (badgeFilterString.isNotEmpty()) {
                    Badge(containerColor = ThemeColorCompose) { Text(text = badgeFilterString, color = Color.White) }
                }
            }) {
                Icon(painter = painterResource(R.drawable.ic_myleads_filter), contentDescription = stringResource(R.string.filter))
            }
        }
    }
}

/**
 * One lead of the list: its initials, name, company and designation, and its quality.
 */
@Composable
fun MyLeadsUiItem(lead: ExhibitorLeads, modifier: Modifier = Modifier) {
    // orEmpty turns a missing leadInfo or missing name into "" so the text never shows "null".
    val firstName = lead.leadInfo?.firstName.orEmpty()
    val lastName = lead.leadInfo?.lastName.orEmpty()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(
            userProfileId = lead.id,
            userFirstName = firstName,
            userLastName = lastName,
            userImageUrl = null,
            membershipStatus = ""
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.dp_12))
        ) {
            // trim drops the joining space when a name part is missing: first "Ann" and no last
            // name gives "Ann " and then "Ann"; with both missing the line is empty.
            Text(
                text = "$firstName $lastName".trim(),
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(R.dimen.dp_16).toSp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Null and blank parts are dropped before joining. Company "Acme" with designation
            // "Manager" gives "Acme, Manager"; with designation "" it gives "Acme"; with neither,
            // the second line is left out.
            val details = listOfNotNull(lead.leadInfo?.company, lead.leadInfo?.designation).filter { it.isNotBlank() }
            if (details.isNotEmpty()) {
                Text(
                    text = details.joinToString(", "),
                    color = Color.Gray,
                    fontSize = dimensionResource(R.dimen.dp_14).toSp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The quality label appears only when leadQualityColor knows the code (0, 1 or 2). A null
        // or unknown quality shows no label at all.
        leadQualityColor(lead.leadQuality)?.let { color ->
            Text(
                text = toLeadQualityString(lead.leadQuality),
                color = color,
                fontWeight = FontWeight.Medium,
                fontSize = dimensionResource(R.dimen.dp_14).toSp
            )
        }
    }
}

/** Colour of a lead quality code (0 hot, 1 cold, 2 warm); null for any other code. */
private fun leadQualityColor(leadQuality: Int?) = when (leadQuality) {
    // The same codes as LeadReport and the export sheet's list: 0 hot, 1 cold, 2 warm.
    0 -> HotLeadColorListing
    1 -> ColdLeadColorListing
    2 -> WarmLeadColorListing
    else -> null
}

/**
 * The lead filter sheet: chips for the lead sources, qualities and booth members, starting from
 * the filters in force, and the Clear and Apply footer (FilterBottomSheetElevatedCardContent).
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.LeadFilterBottomSheetContent(
    initialFilterState: com.zoho.backstage.myLeads.states.LeadListFilterState,
    memberList: List<BoothMemberDetails>,
    onClearFilterState: () -> Unit,
    onSetFilterState: (com.zoho.backstage.myLeads.states.LeadListFilterState) -> Unit,
    onDismissBottomSheet: () -> Unit,
) {
    // Working copies, seeded once from the filters in force; chip taps change only these, not the
    // view model.
    val selectedLeadSource = remember { mutableStateOf(initialFilterState.leadSourceFilter) }
    val selectedLeadQuality = remember { mutableStateOf(initialFilterState.leadQualityFilter) }
    // No chips in this sheet edit the role filter; it is passed to the footer card unchanged, so
    // whatever role filter was in force is carried through.
    val selectedLeadRole = remember { mutableStateOf(initialFilterState.leadRoleFilter) }
    val selectedMember = remember { mutableStateOf(initialFilterState.leadAddedFilter) }
    // Each toggle is called with the chip's new selected value and the option's id.
    val toggleSource = ToggleFilterLeadSource(selectedLeadSource)
    val toggleQuality = ToggleFilterLeadQuality(selectedLeadQuality)
    val toggleMember = ToggleFilterMember(selectedMember)

    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16))) {
        FilterSectionTitle(stringResource(R.string.source))
        // Lead source ids 0 to 2 are fixed here; toLeadSourceString gives their labels, and a chip
        // shows as selected when its id is in the working set.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
            (0..2).forEach { id ->
                FilterOptionChip(toLeadSourceString(id), id in selectedLeadSource.value) { toggleSource(it, id) }
            }
        }
        FilterSectionTitle(stringResource(R.string.lead_quality))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
            (0..2).forEach { id ->
                FilterOptionChip(toLeadQualityString(id), id in selectedLeadQuality.value) { toggleQuality(it, id) }
            }
        }
        // The booth member section is left out when there are no members. Chips are keyed by
        // boothMemberId, so two members with the same name are still told apart.
        if (memberList.isNotEmpty()) {
            FilterSectionTitle(stringResource(R.string.booth_members))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                memberList.forEach { member ->
                    FilterOptionChip(member.boothMemberName, member.boothMemberId in selectedMember.value) {
                        toggleMember(it, member.boothMemberId)
                    }
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
    // FilterBottomSheetElevatedCardContent returns a ColumnScope lambda, which is called with the
    // card's scope (this). It receives all four working selections and the clear, set and dismiss
    // callbacks.
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        content = {
            FilterBottomSheetElevatedCardContent(
                selectedLeadSource, selectedLeadQuality, selectedLeadRole, selectedMember,
                onClearFilterState, onSetFilterState, onDismissBottomSheet
            )(this)
        }
    )
}

@Composable
private fun FilterSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_8)),
        fontWeight = FontWeight.Medium,
        fontSize = dimensionResource(R.dimen.dp_16).toSp,
        letterSpacing = dimensionResource(R.dimen.dp_0).toSp
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterOptionChip(label: String, selected: Boolean, onToggle: (Boolean) -> Unit) {
    // The chip hands on the negation of its current selection, so the caller gets the state the
    // user asked for rather than the old one.
    FilterChip(
        selected = selected,
        onClick = { onToggle(!selected) },
        label = { Text(text = label) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = ThemeColorCompose.copy(alpha = 0.2f),
            selectedLabelColor = ThemeColorCompose
        )
    )
}

/**
 * The export sheet: which lead qualities to export (with a select-all), whether to send the leads
 * of all booth members or only the user's own, and the send button. The leads go by e-mail to the
 * user's booth member address (emailTo).
 */
@Composable
fun LeadExportBottomSheetContent(
    emailTo: BoothMemberDetails?,
    isLoading: Boolean,
    onClickExportToEmail: (Boolean, List<Int>, String) -> Unit,
) {
    // Ids follow the lead quality codes (0 hot, 1 cold, 2 warm). This list's order must match the
    // toggles list below, because a row is toggled by its index.
    val leadQualityList = listOf(
        DataFieldInt(0, stringResource(R.string.hot)),
        DataFieldInt(1, stringResource(R.string.cold)),
        DataFieldInt(2, stringResource(R.string.warm)),
    )
    // Nothing is selected at first. isError is cleared below whenever a quality row changes; the
    // send action is given the state as well.
    val selectedLeadQuality = remember { mutableStateOf(listOf<Int>()) }
    val isError = remember { mutableStateOf(false) }
    // The switch for leads by booth members starts on.
    val selectedSendLeadsFrom = remember { mutableStateOf(true) }
    // Index-aligned with leadQualityList. Reordering one list without the other makes a checkbox
    // toggle a different quality from the one it shows.
    val toggles = listOf(
        ToggleExportLeadQuality0(selectedLeadQuality),
        ToggleExportLeadQuality1(selectedLeadQuality),
        ToggleExportLeadQuality2(selectedLeadQuality),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16))
    ) {
        FilterSectionTitle(stringResource(R.string.lead_quality))
        // Shown checked only when the selection is as long as the quality list, that is, all three
        // are chosen. The checkbox's new value is not used; SelectAllLeadQualities works from the
        // list and the current selection.
        ExportCheckRow(
            label = stringResource(R.string.all_leads),
            checked = selectedLeadQuality.value.size == leadQualityList.size,
            onCheckedChange = { SelectAllLeadQualities(leadQualityList, selectedLeadQuality)() }
        )
        // A row clears any error before toggling, so the error text goes away as soon as the user
        // picks a quality.
        leadQualityList.forEachIndexed { index, quality ->
            ExportCheckRow(
                label = quality.text,
                checked = quality.id in selectedLeadQuality.value,
                onCheckedChange = {
                    isError.value = false
                    toggles[index](it)
                }
            )
        }
        if (isError.value) {
            Text(text = stringResource(R.string.select_lead_quality), color = Color.Red)
        }
        HorizontalDivider(color = DividerColor, modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp_8)))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.leads_by_booth_members), modifier = Modifier.weight(1f))
            Switch(
                checked = selectedSendLeadsFrom.value,
                onCheckedChange = SendLeadsFromToggle(selectedSendLeadsFrom),
                colors = SwitchDefaults.colors(checkedTrackColor = ThemeColorCompose)
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        // Enabled only while not loading. The disabled colour equals the normal one, so while
        // sending the button keeps its look and only SendEmailButtonContent changes with
        // isLoading.
        Button(
            onClick = SendEmailAction(onClickExportToEmail, emailTo, selectedLeadQuality, isError, selectedSendLeadsFrom),
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_50)),
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColorCompose, disabledContainerColor = ThemeColorCompose),
            content = { SendEmailButtonContent(isLoading)(this) }
        )
    }
}

@Composable
private fun ExportCheckRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = ThemeColorCompose)
        )
        Text(text = label)
    }
}

/**
 * The lead list under its search bar, or the search-empty picture when nothing matches.
 */
@Composable
private fun LeadsListingWithSearch(
    leadList: List<ExhibitorLeads>,
    searchQuery: String,
    badgeFilterString: String,
    myLeadsViewModel: MyLeadsViewModel,
    navController: NavHostController,
    isSearchFocused: MutableState<Boolean>,
    showFilterBottomSheet: MutableState<Boolean>,
) {
    // The search bar stays even when nothing matches, so the query or filters can be changed back.
    LeadListingSearchBar(
        searchQuery = searchQuery,
        badgeFilterString = badgeFilterString,
        onSearchQueryChange = SearchQueryChangeReference(myLeadsViewModel),
        onFocusChanged = SetIsFocused(isSearchFocused),
        onFilterClick = ShowFilterBottomSheet(showFilterBottomSheet)
    )
    // The caller has already checked that the booth has leads, so an empty list here means the
    // current search and filters match nothing.
    if (leadList.isEmpty()) {
        EmptyStateComposable(
            imageRes = R.drawable.ic_search_empty,
            text = stringResource(R.string.lead_empty_msg)
        )
    } else {
        // The rows come from LeadsListingSectionLazyScope over leadList; tapping a lead goes
        // through ViewLeadNavigation with the shared view model and controller.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = LeadsListingSectionLazyScope(leadList, ViewLeadNavigation(myLeadsViewModel, navController))
        )
    }
}
