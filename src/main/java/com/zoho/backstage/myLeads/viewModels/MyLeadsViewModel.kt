/*
 * Holds the state behind the booth leads and booth members screens: raw lead and member lists in
 * MutableStateFlows, and derived flows that search, sort, filter and count them for the UI. Data
 * comes in through repository calls (exhibitor loading, adding, updating and deleting) and through
 * chat messages received as a registered ChatCallback. Each path ends by rewriting _leadList or
 * _memberList, so every derived flow recomputes. Search queries, the filter state and the sort
 * order feed leadList, while the three report flows count leads by quality and by booth member.
 * Screen and alert flags live in myLeadsScreenUiState and myLeadsAlertState, which UI events and
 * network results change through copy.
 */
package com.zoho.backstage.myLeads.viewModels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.studymetro.attendee.R
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.OnAirSessionExit
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.model.LeadReport
import com.zoho.backstage.myLeads.repository.MyLeadsRepository
import com.zoho.backstage.myLeads.states.LeadListFilterState
import com.zoho.backstage.myLeads.states.Loading
import com.zoho.backstage.myLeads.states.MyLeadsAlertState
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import com.zoho.backstage.myLeads.utils.ApiResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.ChatCallback
import unnamed.ChatCallbackHolder
import com.google.gson.JsonObject
import unnamed.UserSession
import unnamed.debugLog
import unnamed.fromJson
import unnamed.registerCallback
import unnamed.toJSONObject
import java.util.Hashtable

/**
 * isScanOnlyMode sets isScanOnlyActive in the first UI state and is read once more in init. Chat
 * callbacks this screen does not act on are left as empty overrides.
 */
class MyLeadsViewModel(isScanOnlyMode: Boolean) : ViewModel(), ChatCallback {

    /**
     * The one repository behind every network call here; exhibitorId, the user profile id and the
     * event name are also read from it.
     */
    internal val myLeadsRepo = MyLeadsRepository()

    /**
     * Shared screen state. It is internal and getMyLeadsScreenUiState returns it as mutable, so
     * code outside this class can write to it too. Every update here goes through copy, so fields
     * not named are kept.
     */
    internal var myLeadsScreenUiState =
        MutableStateFlow(MyLeadsScreenUiState(bottomBarVisibility = true, isScanOnlyActive = isScanOnlyMode))

    /**
     * Content of the current alert. shouldShowAlertBox decides whether it is shown, and
     * resetAlertState puts back the defaults.
     */
    var myLeadsAlertState = MutableStateFlow(MyLeadsAlertState())
        private set

    private val _shouldShowAlertBox = MutableStateFlow(false)
    val shouldShowAlertBox: StateFlow<Boolean> = _shouldShowAlertBox.asStateFlow()

    /**
     * Zero sorts leads by id ascending and any other value sorts them descending. It is only read
     * while leadList recomputes, so changing it alone does not re-sort until the query or the lead
     * list emits.
     */
    internal val _leadSortOrder = MutableStateFlow(0)

    /**
     * Four separate lists of accepted values. An empty list means that criterion lets every lead
     * through.
     */
    private var leadListFilterState = MutableStateFlow(LeadListFilterState())

    /**
     * Badge text: the number of selected filter values as a string, or an empty string when none
     * are selected.
     */
    private var badgeFilterString = MutableStateFlow("")

    private val _leadScreenSearchQuery = MutableStateFlow("")
    private val leadScreenSearchQuery = _leadScreenSearchQuery.asStateFlow()

    private val _leadScreenIsSearching = MutableStateFlow(false)
    private val leadScreenIsSearching = _leadScreenIsSearching.asStateFlow()

    /**
     * Unfiltered lead list that every lead flow is built from. Writers always put in a new list
     * copy, so StateFlow sees the change.
     */
    internal val _leadList = MutableStateFlow(listOf<ExhibitorLeads>())

    /**
     * Counts the raw leads without search or filters. It starts at 0 and is shared eagerly.
     */
    private val totalLeadCount = _leadList
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Searches, sorts and filters the leads for display. A query only counts after 500 ms with no
     * further change. A blank query returns the whole list sorted by id, and a non-blank one keeps
     * only the matching leads in their stored order. The filter state is then applied to either
     * result. The searching flag is raised after the debounce and cleared once the filtered list
     * is ready. Until the first emission the flow holds the raw list.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val leadList: StateFlow<List<ExhibitorLeads>> = leadScreenSearchQuery
        .debounce(500)
        .onEach { _leadScreenIsSearching.update { true } }
        .combine(_leadList) { query, list ->
            if (query.isBlank()) {
                // This is two stable sorts. With order 0 the second sort sees only null keys, so
                // the ascending order stays. With any other order the first sort sees only nulls
                // and the second orders by id descending. Ids a, c, b give a, b, c for order 0 and
                // c, b, a for order 1.
                list.sortedBy { if (_leadSortOrder.value == 0) it.id else null }
                    .sortedByDescending { if (_leadSortOrder.value != 0) it.id else null }

            } else {
                list.filter { lead ->
                    lead.leadInfo.doesMatchSearchQuery(query)
                }
            }
        }
        .combine(leadListFilterState) { list, filterState ->
            list.filter { lead ->
                (filterState.leadSourceFilter.isEmpty() || lead.leadSource in filterState.leadSourceFilter) &&
                    (filterState.leadQualityFilter.isEmpty() || lead.leadQuality in filterState.leadQualityFilter) &&
                    (filterState.leadRoleFilter.isEmpty() || lead.leadRole in filterState.leadRoleFilter) &&
                    (filterState.leadAddedFilter.isEmpty() || lead.boothMember in filterState.leadAddedFilter)
            }
        }
        .onEach { _leadScreenIsSearching.update { false } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _leadList.value)

    private val _memberScreenSearchQuery = MutableStateFlow("")
    private val memberScreenSearchQuery = _memberScreenSearchQuery.asStateFlow()

    private val _memberScreenIsSearching = MutableStateFlow(false)
    private val memberScreenIsSearching = _memberScreenIsSearching.asStateFlow()

    /**
     * Unfiltered booth member list. It feeds memberList, the member count and the per-member
     * report, and it is searched to find the current user's booth member id.
     */
    internal val _memberList = MutableStateFlow(listOf<BoothMemberDetails>())

    private val totalMemberCount = _memberList
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Uses the same debounce and searching-flag pattern as leadList, with no filter stage. A blank
     * query only reorders the list; a non-blank one filters it and keeps the stored order.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val memberList: StateFlow<List<BoothMemberDetails>> = memberScreenSearchQuery
        .debounce(500)
        .onEach { _memberScreenIsSearching.update { true } }
        .combine(_memberList) { query, list ->
            if (query.isBlank()) {
                // the current user's booth member entry comes first
                list.sortedBy { it.boothMemberUserProfileId != myLeadsScreenUiState.value.userProfileId }

            } else {
                list.filter { member ->
                    member.doesMatchSearchQuery(query)
                }
            }
        }
        .onEach { _memberScreenIsSearching.update { false } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _memberList.value)

    /**
     * Counts hot (0), warm (2) and cold (1) leads, the codes of toLeadQualityString. Leads with
     * other quality values count only toward the total.
     */
    private val _leadReportAll = MutableStateFlow(LeadReport(0, 0, 0, 0))
    /**
     * Recounts from the lead list after it has been quiet for 500 ms. Three leads with qualities
     * 0, 0 and 1 give LeadReport(3, 2, 0, 1). The starting value is read from _leadReportAll when
     * the class is built.
     */
    @OptIn(FlowPreview::class)
    private val leadReportAll: StateFlow<LeadReport> = _leadList
        .debounce(500)
        .map { leads ->
            LeadReport(
                leads.size.toLong(),
                leads.count { it.leadQuality == 0 }.toLong(),
                leads.count { it.leadQuality == 2 }.toLong(),
                leads.count { it.leadQuality == 1 }.toLong()
            )
        }
        .onEach { _leadReportAll.update { it } }
        .stateIn(
            viewModelScope, SharingStarted.Eagerly, _leadReportAll.value
        )
    private val _leadReportUser = MutableStateFlow(LeadReport(0, 0, 0, 0))
    /**
     * Gives the same counts, but only for leads whose boothMember is the current user's booth
     * member id. That id is found in _memberList at the moment of counting. The member list is
     * read rather than combined, so a change to the member list alone does not trigger a recount.
     * With no matching member the id is null, and only leads with a null boothMember are counted.
     */
    @OptIn(FlowPreview::class)
    private val leadReportUser: StateFlow<LeadReport> = _leadList
        .debounce(500)
        .map { leads ->
            val currentMemberId = _memberList.value
                .find { it.boothMemberUserProfileId == myLeadsScreenUiState.value.userProfileId }?.boothMemberId
            val userLeads = leads.filter { it.boothMember == currentMemberId }
            LeadReport(
                userLeads.size.toLong(),
                userLeads.count { it.leadQuality == 0 }.toLong(),
                userLeads.count { it.leadQuality == 2 }.toLong(),
                userLeads.count { it.leadQuality == 1 }.toLong()
            )
        }
        .onEach { _leadReportUser.update { it } }
        .stateIn(
            viewModelScope, SharingStarted.Eagerly, _leadReportUser.value
        )
    private val _leadReportMember = MutableStateFlow(mapOf<String, Long>())
    /**
     * Maps each booth member id to the number of leads it added. It recomputes when the debounced
     * lead list or the member list changes. Members with no leads still appear with a count of
     * zero. Two members with the same id share one key, and the later member wins.
     */
    @OptIn(FlowPreview::class)
    private val leadReportMember: StateFlow<Map<String, Long>> =
        combine(_leadList.debounce(500), _memberList) { leads, members ->
            members.associate { member ->
                member.boothMemberId.orEmpty() to leads.count { it.boothMember == member.boothMemberId }.toLong()
            }
        }
            .onEach { _leadReportMember.update { it } }
            .stateIn(
                viewModelScope, SharingStarted.Eagerly, _leadReportMember.value
            )

    /**
     * Registers this view model, wrapped in a ChatCallbackHolder, for chat-droplet messages so
     * that eventBasedChatMessages receives lead changes. Then it starts the first exhibitor load,
     * marked as initial.
     */
    init {
        UserSession.UserPrefsInstance.chatDroplet.registerCallback(ChatCallbackHolder(this))
        if (isScanOnlyMode) {
            fetchExhibitorDetails(true)
        } else {
            fetchExhibitorDetails(true)
        }
    }

    /**
     * Appends without checking ids, so a lead passed twice appears twice. Null is ignored.
     */
    internal fun addToLeadList(leads: ExhibitorLeads?) {
        if (leads!=null){
            _leadList.update { _leadList.value.toMutableList().apply { add(leads) } }
        }
    }

    /**
     * Same append rule for members. It runs after the server creates a member.
     */
    private fun addToMemberList(member: BoothMemberDetails?) {
        if (member != null){
            _memberList.update { _memberList.value.toMutableList().apply { add(member) } }
        }
    }

    /**
     * Removes the first lead with the given id. A null id or an unknown id leaves the list as it
     * was.
     */
    private fun deleteFromLeadList(leadId: String?) {
        if (leadId != null) {
            _leadList.update {
                _leadList.value.toMutableList().apply {

                    find {
                        it.id == leadId
                    }?.let { lead ->
                        remove(lead)
                    }
                }
            }
        }
    }

    /**
     * Removes the first member whose boothMemberId matches. A null id or no match behaves as in
     * deleteFromLeadList.
     */
    private fun deleteFromMemberList(memberId: String?) {
        if (memberId != null) {
            _memberList.update {
                _memberList.value.toMutableList().apply {
                    find {
                        it.boothMemberId == memberId
                    }?.let { member ->
                        remove(member)
                    }
                }
            }
        }
    }

    /**
     * Launches the lookup in viewModelScope and passes every callback to fetchAttendeeDataBody.
     * The quick-scan callback does nothing by default.
     */
    fun fetchAttendeeData(
        ticketId: String,
        isQuickScan: Boolean = false,
        onFetchSuccess: () -> Unit,
        onFetchFail: (String?) -> Unit,
        onQuickScan: (Boolean, String, String, String?) -> Unit = { _, _, _, _ -> }
    ) {
        viewModelScope.launch {
            fetchAttendeeDataBody(isQuickScan, ticketId, onQuickScan, onFetchSuccess, onFetchFail)
        }
    }

    /**
     * Loads a lead's custom form answers by attendee id. A null id reports failure right away
     * without launching anything, and any response other than Success also goes to onScanFail.
     */
    private fun fetchAttendeeDataById(
        tempAttendeeId: String?, onScanSuccess: (List<TicketCustomFormData>) -> Unit, onScanFail: () -> Unit
    ) {
        if (tempAttendeeId != null) {
            viewModelScope.launch {
                val response = myLeadsRepo.getAttendeeFormDataById(tempAttendeeId)
                if (response is ApiResource.Success) {
                    onScanSuccess(response.data)
                } else {
                    onScanFail()
                }
            }
        } else {
            onScanFail()
        }
    }

    /**
     * On the IO dispatcher, loads the profile id, the event name and the booth members one after
     * another. The member list is replaced only when that load succeeds; otherwise the earlier
     * list is searched. Scan-only is then taken from the current user's role, and scan-only mode
     * is marked active.
     */
    private fun fetchScanOnlyDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            val userProfileId = myLeadsRepo.getUserProfileId()
            val eventName = myLeadsRepo.getEventName()
            val boothMemberList = myLeadsRepo.getBoothMemberDetailsList()
            val loading = when (boothMemberList) {
                is ApiResource.Error -> Loading.Error
                is ApiResource.Loading -> Loading.Loading
                is ApiResource.Success -> Loading.Success
            }
            if (loading == Loading.Success) {
                _memberList.update { boothMemberList.data.orEmpty() }
            }
            val boothMember = _memberList.value.find { it.boothMemberUserProfileId == userProfileId }
            // no matching booth member counts as scan only
            val isScanOnly = boothMember?.let { it.boothMemberRole == 1 } ?: true
            myLeadsScreenUiState.update {
                it.copy(
                    userProfileId = userProfileId,
                    searchText = eventName.toString(),
                    loading = loading,
                    isScanOnly = isScanOnly,
                    isScanOnlyActive = true
                )
            }
        }
    }

    /**
     * Replaces a lead by id. The old entry, if any, is removed and the new one appended, so an
     * updated lead moves to the end of the stored list. With no match this is a plain append.
     */
    private fun updateLeadList(leads: ExhibitorLeads?) {
        if (leads != null) {
            _leadList.update {
                val oldList = _leadList.value.toMutableList()
                val oldItem = oldList.find {
                    it.id == leads.id
                }
                oldList.remove(oldItem)
                oldList.add(leads)
                oldList
            }
        }
    }

    /**
     * The numeric id in the message picks the action. Ids 24 and 25 both parse the exhibitorLead
     * object and insert or replace that lead. Id 26 reads the id of the lead to remove. Any other
     * id, or no id, is ignored.
     */
    @Throws(JSONException::class)
    override fun eventBasedChatMessages(message: Hashtable<String, String>) {
        val identifier = message["id"]?.toInt()
        when (identifier) {
            24, 25 -> {
                val leads = message["msg"]?.toJSONObject()?.get("exhibitorLead")?.toString()
                    ?.fromJson<ExhibitorLeads>()
                leads?.let {
                    updateLeadList(it)
                }
            }

            26 -> {
                // takeIf drops an empty id, so nothing is removed.
                message["msg"]?.toJSONObject()?.getString("id")?.takeIf { it.isNotEmpty() }?.let {
                    deleteFromLeadList(it)
                }
            }
        }
    }

    /*
    * on initial load the fetched loading state is kept after the delay,
    * otherwise the loading state ends as success
    * */
    fun fetchExhibitorDetails(isInitialLoad: Boolean = false) {
        // Runs on the IO dispatcher and tracks three results. isLoading drives the spinner,
        // refreshLoading describes a refresh, and loading is applied at the end.
        viewModelScope.launch(Dispatchers.IO) {
            // Starts as Loading and changes only on an initial load, where it takes the value of
            // the fetch result.
            var initialLoadLoading: Loading = Loading.Loading
            var initialRefreshLoading: Boolean = true
            var refreshLoading: Loading = initialLoadLoading
            // Shows the spinner before any network call starts.
            myLeadsScreenUiState.update {
                it.copy(
                    isLoading = initialRefreshLoading
                )
            }
            val userProfileId = myLeadsRepo.getUserProfileId()
            val eventName = myLeadsRepo.getEventName()
            // The callbacks fill _leadList and _memberList before the call returns, so the
            // scan-only check below sees the fetched members.
            val exhibitorDetails = myLeadsRepo.getExhibitorDetails(
                onLeadListResult = MyLeadsViewModelFetchExhibitorDetails1ExhibitorDetails1(this@MyLeadsViewModel),
                onMemberListResult = MyLeadsViewModelFetchExhibitorDetails1ExhibitorDetails2(this@MyLeadsViewModel)
            )
            // False once the fetch ends in Success or Error, and true only while the result is
            // still Loading.
            initialRefreshLoading = when (exhibitorDetails) {
                is ApiResource.Error -> false
                is ApiResource.Loading -> true
                is ApiResource.Success -> false
            }
            refreshLoading = when (exhibitorDetails) {
                is ApiResource.Error -> Loading.Error
                is ApiResource.Loading -> Loading.Loading
                is ApiResource.Success -> Loading.Success
            }
            if (isInitialLoad) {
                initialLoadLoading = when (exhibitorDetails) {
                    is ApiResource.Error -> Loading.Error
                    is ApiResource.Loading -> Loading.Loading
                    is ApiResource.Success -> Loading.Success
                }
            }
            val boothMember = _memberList.value.find { it.boothMemberUserProfileId == userProfileId }
            // no matching booth member counts as scan only
            val isScanOnly = boothMember?.let { it.boothMemberRole == 1 } ?: true
            // Only a successful result copies the server's quality reports into the backing flows
            // and stores the exhibitor details. The member limit falls back to 0 when it is
            // absent.
            if (exhibitorDetails is ApiResource.Success) {
                val data = exhibitorDetails.data
                if (data != null) {
                    _leadReportAll.update { data.leadQualityReport }
                    _leadReportUser.update { data.currentMemberReport }
                }
                myLeadsScreenUiState.update {
                    it.copy(
                        exhibitorDetails = exhibitorDetails,
                        exhibitorMaxMemberLimit = exhibitorDetails.data?.exhibitorDetails?.exhibitorMaxMemberLimit ?: 0
                    )
                }
                Log.d("boothLogoTest", "boothLogo: ${exhibitorDetails.data?.exhibitorDetails?.exhibitorLogo} ; boothLogoId: ${exhibitorDetails.data?.exhibitorDetails?.exhibitorLogId}")
            }
            // Applied on every outcome. For example, a refresh that fails sets refreshLoading to
            // Error and isLoading to false. An initial load always clears isLoading here.
            myLeadsScreenUiState.update {
                it.copy(
                    searchText = eventName.toString(),
                    refreshLoading = refreshLoading,
                    userProfileId = userProfileId,
                    isLoading = if (isInitialLoad) false else initialRefreshLoading,
                    isScanOnly = isScanOnly
                )
            }
            // The one-second delay runs inside the update block before the new value is built. A
            // later refresh that failed still ends with loading set to Success, while
            // refreshLoading keeps Error.
            myLeadsScreenUiState.update {
                delay(1000)
                it.copy(
                    loading = if (isInitialLoad) initialLoadLoading else Loading.Success
                )
            }
        }
    }

    /**
     * Applies a UI event to myLeadsScreenUiState through copy. Event types not listed here are
     * ignored.
     */
    fun handleEvent(event: MyLeadsScreenEvent) {
        when (event) {
            is MyLeadsScreenEvent.SetBottomNavBarVisibility -> {
                debugLog { "bottomBarTest: ${event.bottomBarVisibility}" }
                // Toggling the bottom bar clears both search queries. After the debounce, the lead
                // and member lists go back to their full sorted views.
                resetLeadScreenSearchQuery()
                resetMemberScreenSearchQuery()
                myLeadsScreenUiState.update {
                    it.copy(
                        bottomBarVisibility = event.bottomBarVisibility
                    )
                }
            }

            is MyLeadsScreenEvent.ViewMemberIdChange -> {
                myLeadsScreenUiState.update {
                    it.copy(
                        viewMemberId = event.newId
                    )
                }
            }

            is MyLeadsScreenEvent.ViewLeadIdChange -> {
                myLeadsScreenUiState.update {
                    it.copy(
                        viewLeadId = event.newId,
                    )
                }
                // Stores the selected lead id first, then loads that attendee's form data. On
                // failure, or with a null attendee id, attendeeData becomes an empty list, so
                // answers from the previous lead are not shown.
                fetchAttendeeDataById(
                    tempAttendeeId = event.attendeeId, { attendeeData ->
                        myLeadsScreenUiState.update {
                            it.copy(
                                attendeeData = attendeeData
                            )
                        }
                    }, {
                        myLeadsScreenUiState.update {
                            it.copy(
                                attendeeData = emptyList()
                            )
                        }
                    }
                )
            }

            is MyLeadsScreenEvent.ChangeIsLeadEdit -> {
                myLeadsScreenUiState.update {
                    it.copy(
                        isLeadEdit = event.isEdit
                    )
                }
            }

            is MyLeadsScreenEvent.ResetAttendeeData -> {
                // Puts attendeeResource back to a Loading resource, the state it has before any
                // attendee result arrives.
                myLeadsScreenUiState.update {
                    it.copy(
                        attendeeResource = ApiResource.Loading()
                    )
                }
            }

            is MyLeadsScreenEvent.SetScanLeadVisibility -> {
                myLeadsScreenUiState.update {
                    it.copy(
                        isScanLeadVisible = event.isVisible
                    )
                }
            }

            is MyLeadsScreenEvent.ResetScanOnly -> myLeadsScreenUiState.update {
                it.copy(
                    isScanOnlyActive = false
                )
            }

            else -> {}
        }
    }

    /**
     * Empties all four filter lists and the badge, so leadList shows every lead that matches the
     * search.
     */
    fun onClearFilterState() {
        leadListFilterState.update {
            it.copy(
                leadSourceFilter = emptyList(),
                leadQualityFilter = emptyList(),
                leadRoleFilter = emptyList(),
                leadAddedFilter = emptyList()
            )
        }
        badgeFilterString.update {
            ""
        }

    }

    /**
     * Returns the mutable flow itself, so callers can also write the badge text.
     */
    fun getBadgeFilterString(): MutableStateFlow<String> {
        return badgeFilterString
    }

    /**
     * Copies the four filter lists and sets the badge to the total number of selected values. Two
     * sources and one quality give "3", and with nothing selected the badge is empty.
     */
    fun onSetFilterState(filterState: LeadListFilterState) {
        val sourceSize = filterState.leadSourceFilter.size
        val qualitySize = filterState.leadQualityFilter.size
        val roleSize = filterState.leadRoleFilter.size
        val addedSize = filterState.leadAddedFilter.size
        val totalSize = sourceSize + qualitySize + roleSize + addedSize
        leadListFilterState.update {
            it.copy(
                leadSourceFilter = filterState.leadSourceFilter,
                leadQualityFilter = filterState.leadQualityFilter,
                leadRoleFilter = filterState.leadRoleFilter,
                leadAddedFilter = filterState.leadAddedFilter
            )
        }

        badgeFilterString.update {
            if (totalSize > 0) {
                totalSize.toString()
            } else {
                ""
            }
        }
    }

    /**
     * Limits the leads to those added by the current user's booth member, clears the other filters
     * and shows a badge of 1. With isReset, all filters are cleared instead. The member is looked
     * up in memberList, the search-filtered view, so an active member search that hides the user
     * finds no match.
     */
    fun onSetFilterStateMine(isReset: Boolean = false) {
        val singleUserFilter =
            if (!isReset) listOf(memberList.value.find { it.boothMemberUserProfileId == myLeadsScreenUiState.value.userProfileId }?.boothMemberId.orEmpty()) else emptyList()
        leadListFilterState.update {
            it.copy(
                leadSourceFilter = emptyList(),
                leadQualityFilter = emptyList(),
                leadRoleFilter = emptyList(),
                leadAddedFilter = singleUserFilter
            )
        }

        badgeFilterString.update {
            if (isReset) {
                ""
            } else {
                "1"
            }
        }
    }

    /**
     * Hides the alert and puts back the default alert content.
     */
    fun resetAlertState() {
        _shouldShowAlertBox.update { false }
        myLeadsAlertState.update { MyLeadsAlertState() }
    }

    /**
     * Fills in the alert content, then raises shouldShowAlertBox. The alert type decides what is
     * shown: user details for both lead addition results, only the message for TICKET_NOT_FOUND,
     * and neither for NO_ALERT.
     */
    fun showAlertBox(
        alertTitle: String,
        icon: Int = R.drawable.ic_myleads_success,
        alertMsg: String = "",
        alertUserName: String = "",
        alertUserDesignation: String = "",
        alertConfirmText: String = "",
        alertType: AlertType
    ) {

        val isVisible = when (alertType) {
            AlertType.LEAD_ADDITION_SUCCESS -> true
            AlertType.TICKET_NOT_FOUND -> false
            AlertType.NO_ALERT -> false
            AlertType.LEAD_ADDITION_FAIL -> true
        }
        val isAlertBoxVisible = when (alertType) {
            AlertType.TICKET_NOT_FOUND -> true
            AlertType.LEAD_ADDITION_FAIL -> false
            AlertType.LEAD_ADDITION_SUCCESS, AlertType.NO_ALERT -> false
        }

        myLeadsAlertState.update {
            it.copy(
                alertTitle = alertTitle,
                alertMsg = alertMsg,
                alertUserName = alertUserName,
                alertUserDesignation = alertUserDesignation,
                alertType = alertType,
                alertConfirmText = alertConfirmText,
                alertShouldShowUserDetails = isVisible,
                alertShouldShowMsg = isAlertBoxVisible,
                alertIcon = icon
            )
        }
        _shouldShowAlertBox.update { true }
    }

    fun getLeadScreenSearchQuery(): StateFlow<String> {
        return leadScreenSearchQuery
    }

    fun getLeadScreenIsSearching(): StateFlow<Boolean> {
        return leadScreenIsSearching
    }

    /**
     * Each change restarts the 500 ms debounce in leadList.
     */
    fun onLeadScreenSearchQueryChange(text: String) {
        _leadScreenSearchQuery.value = text
    }

    fun getLeadList(): StateFlow<List<ExhibitorLeads>> {
        return leadList
    }

    fun getTotalLeadCount(): StateFlow<Int> {
        return totalLeadCount
    }

    /**
     * Returns the mutable flow, so callers can update the screen state directly.
     */
    fun getMyLeadsScreenUiState(): MutableStateFlow<MyLeadsScreenUiState> {
        return myLeadsScreenUiState
    }

    private fun resetLeadScreenSearchQuery() {
        _leadScreenSearchQuery.value = ""
    }

    fun getMemberScreenSearchQuery(): StateFlow<String> {
        return memberScreenSearchQuery
    }

    fun getMemberScreenIsSearching(): StateFlow<Boolean> {
        return memberScreenIsSearching
    }

    /**
     * Each change restarts the 500 ms debounce in memberList.
     */
    fun onMemberScreenSearchQueryChange(text: String) {
        _memberScreenSearchQuery.value = text
    }

    fun getMemberList(): StateFlow<List<BoothMemberDetails>> {
        return memberList
    }

    fun getTotalMemberCount(): StateFlow<Int> {
        return totalMemberCount
    }

    private fun resetMemberScreenSearchQuery() {
        _memberScreenSearchQuery.value = ""
    }

    /**
     * Returns the mutable flow, so callers can replace filters without going through
     * onSetFilterState. The badge is then left as it is.
     */
    fun getLeadListFilterState(): MutableStateFlow<LeadListFilterState> {
        return leadListFilterState
    }

    /**
     * Builds an exhibitorLead object from the form fields, with the contact fields nested under
     * leadInfo. It sends this as a new lead or, with isUpdate, as an update of exhibitorLeadId.
     * Only updates carry siteUserProfile and, when given, attendeeId. On success the returned lead
     * replaces or joins _leadList before onPostSuccess runs. Both callbacks receive isUpdate.
     */
    fun addLead(
        firstName: String, lastName: String, email: String,
        companyName: String, mobileNumber: String, designation: String,
        selectedLeadAddedBy: String?, selectedLeadRole: Int, selectedLeadQuality: Int,
        additionNotes: String, leadSource: Int, isUpdate: Boolean = false, exhibitorLeadId: String = "",
        leadUserProfileId: String = "", ticketId: String? = null, attendeeId: String? = null,
        onPostSuccess: (Boolean) -> Unit,
        onPostFail: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            val leadBody = JsonObject()
            val leadInfo = JsonObject()
            val exhibitorId = myLeadsRepo.exhibitorId
            leadInfo.addProperty("firstName", firstName)
            leadInfo.addProperty("lastName", lastName)
            leadInfo.addProperty("email", email)
            leadInfo.addProperty("contactNumber", mobileNumber)
            leadInfo.addProperty("company", companyName)
            leadInfo.addProperty("designation", designation)
            leadBody.addProperty("boothMember", selectedLeadAddedBy)
            leadBody.addProperty("exhibitor", exhibitorId)
            leadBody.addProperty("exhibitorComment", additionNotes)
            leadBody.addProperty("leadQuality", selectedLeadQuality)
            leadBody.addProperty("leadRole", selectedLeadRole)
            leadBody.addProperty("leadSource", leadSource)
            leadBody.add("leadInfo", leadInfo)
            if (isUpdate) {
                leadBody.addProperty("siteUserProfile", leadUserProfileId)
                if (!attendeeId.isNullOrEmpty()) {
                    leadBody.addProperty("attendeeId", attendeeId)
                }
            }
            requestBody.add("exhibitorLead", leadBody)

            // ticketId is passed on to the repository for both creates and updates.
            val response = myLeadsRepo.addOrUpdateLead(requestBody, isUpdate, exhibitorLeadId, ticketId)

            if (response is ApiResource.Success) {
                if (isUpdate) {
                    updateLeadList(response.data)
                } else {
                    addToLeadList(response.data)
                }
                onPostSuccess(isUpdate)
            } else {
                onPostFail(isUpdate)
                return@launch
            }
        }
    }

    /**
     * Sends the member fields under boothMemberDetails. On success onPostSuccess runs before the
     * new member is appended. On failure the response message, if there is one, is passed on as
     * text.
     */
    fun addMember(
        firstName: String,
        lastName: String,
        email: String,
        companyName: String,
        designation: String,
        selectedMemberType: Int,
        onPostSuccess: () -> Unit,
        onPostFail: (String?) -> Unit
    ) {
        viewModelScope.launch {
            val requestBody = JsonObject()
            val memberBody = JsonObject()
            memberBody.addProperty("exhibitor", myLeadsRepo.exhibitorId)
            memberBody.addProperty("role", selectedMemberType)
            memberBody.addProperty("firstName", firstName)
            memberBody.addProperty("lastName", lastName)
            memberBody.addProperty("email", email)
            memberBody.addProperty("designation", designation)
            memberBody.addProperty("organization", companyName)
            requestBody.add("boothMemberDetails", memberBody)

            val response = myLeadsRepo.addMemberToBooth(requestBody)

            if (response is ApiResource.Success) {
                onPostSuccess()
                addToMemberList(response.data)
            } else {
                onPostFail(response.message?.toString())
                return@launch
            }
        }
    }

    fun getLeadReportAll(): StateFlow<LeadReport> {
        return leadReportAll
    }

    fun getLeadReportUser(): StateFlow<LeadReport> {
        return leadReportUser
    }

    fun getLeadReportMember(): StateFlow<Map<String, Long>> {
        return leadReportMember
    }

    /**
     * Deletes on the server first. The local member list changes only when the response passes the
     * check below, and onDelete reports which way it went.
     */
    fun deleteMemberById(boothMemberId: String, onDelete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = myLeadsRepo.deleteMemberById(boothMemberId)
            if (response.data == "") {
                deleteFromMemberList(boothMemberId)
                onDelete(true)
            } else {
                onDelete(false)
            }
        }
    }

    /**
     * Removes the lead locally only after a successful server delete. A failed call leaves the
     * list unchanged and reports false.
     */
    fun deletedLeadById(leadId: String, onDelete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = myLeadsRepo.deletedLeadById(leadId)
            if (response is ApiResource.Success) {
                deleteFromLeadList(leadId)
                onDelete(true)
            } else {
                onDelete(false)
            }
        }
    }

    override fun wmsCustomMessage(message: String) {
    }

    override fun joinSession(onAirSessionJoin: OnAirSessionJoin) {
    }

    override fun exhibitorBasedWmsMessage(message: Hashtable<String, String>) {
    }

    override fun republishedEvent() {

    }

    override fun networkTableUpdate(message: Hashtable<String, String>) {

    }

    fun sessionExit(onAirSessionExit: OnAirSessionExit) {

    }

    override fun sessionPublishProfile(message: Hashtable<String, String>) {
    }

    override fun chatChannel(chatData: ChatChannel) {
    }

    override fun eventDetailLoaded(siteCacheData: SiteCacheData) {}

    override fun galleryData(data: String) {}

    override fun sessionBasedWmsMessage(message: Hashtable<String, String>) {}

    /**
     * Asks the server to email a lead export. With leadsFrom true no member id is sent and every
     * booth lead is exported; with false only the current user's leads are exported. Quality codes
     * are sent comma-joined, so 0 and 2 become "0,2". An empty list, or one with exactly four
     * entries, sends no filter.
     */
    fun sendExportEmail(
        leadsFrom: Boolean,
        leadQuality: List<Int>,
        emailTo: String,
        onPostSuccess: () -> Unit,
        onPostFail: () -> Unit
    ) {
        viewModelScope.launch {
            getMemberList().value.size
            val boothMemberId = if (!leadsFrom) {
                _memberList.value.find { it.boothMemberUserProfileId == getMyLeadsScreenUiState().value.userProfileId }?.boothMemberId.orEmpty()
            } else {
                null
            }
            // With no filter sent, leads of every quality are exported.
            val filterCriteria = if (leadQuality.size != 4 && leadQuality.isNotEmpty()) {
                leadQuality.joinToString(",")
            } else {
                null
            }
            val response = myLeadsRepo.exportLeadViaMail(boothMemberId, filterCriteria, emailTo)
            if (response is ApiResource.Success) {
                onPostSuccess()
            } else {
                onPostFail()
            }
        }
    }

    override fun getSuccess(success: Boolean) {
    }

    fun shouldHideSpecialFields(): Boolean {
        return myLeadsRepo.shouldHideSpecialFields()
    }
}
