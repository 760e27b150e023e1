package com.zoho.backstage.myLeads.states

import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import com.zoho.backstage.myLeads.model.AttendeeCustomFormData
import com.zoho.backstage.myLeads.model.MyLeadsExhibitorDetailsResponse
import com.zoho.backstage.myLeads.utils.ApiResource

/**
 * State shared by every My Leads screen, held by MyLeadsViewModel and replaced with copy() on
 * each change.
 */
data class MyLeadsScreenUiState(
    val bottomBarVisibility: Boolean = false,
    val isScanOnly: Boolean = false,
    val isScanOnlyActive: Boolean = false,
    val isScanLeadVisible: Boolean = false,
    val loading: Loading = Loading.Loading,
    val refreshLoading: Loading = Loading.Loading,
    val isLoading: Boolean = false,
    val userProfileId: String = "",
    val searchText: String = "",
    val exhibitorDetails: ApiResource<MyLeadsExhibitorDetailsResponse> = ApiResource.Loading(),
    val exhibitorMaxMemberLimit: Int = 0,
    val viewMemberId: String = "",
    val viewLeadId: String = "",
    val isLeadEdit: Boolean = false,
    val attendeeResource: ApiResource<AttendeeCustomFormData> = ApiResource.Loading(),
    val attendeeData: List<TicketCustomFormData>? = null,
)
