/*
 * Repository behind the exhibitor "my leads" screens. It calls the Backstage API and reads from
 * the local Room database, running each network method on the IO dispatcher. Results come back as
 * ApiResource values rather than exceptions: the shared httpErrorResource turns HTTP failures into
 * Error values, using the nested server message when it can be parsed, and other exceptions become
 * Error(null). getExhibitorDetails runs the exhibitor details, leads and analytics requests
 * concurrently and merges them. The other methods each wrap a single request. The event, portal
 * and exhibitor ids are read once when the repository is constructed.
 */
package com.zoho.backstage.myLeads.repository

import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.TicketCustomFormData
import com.zoho.backstage.model.onAir.expo.ExhibitorLeads
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadsResponse
import com.zoho.backstage.model.web.expo.ExhibitorAddMemberResponse
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse
import com.zoho.backstage.myLeads.model.AttendeeCustomFormData
import com.zoho.backstage.myLeads.model.AttendeeFormDataResponse
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.model.ExhibitorLeadAnalyticsResponse
import com.zoho.backstage.myLeads.model.MyLeadsExhibitorDetailsResponse
import com.zoho.backstage.myLeads.model.toBoothMemberList
import com.zoho.backstage.myLeads.model.toMyLeadsExhibitorDetailsResponse
import com.zoho.backstage.myLeads.model.toMyMemberUserProfile
import com.zoho.backstage.myLeads.utils.ApiResource
import com.zoho.backstage.room.BackstageDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.regex.Pattern
import kotlin.system.measureNanoTime
import unnamed.ActivityUtils
import unnamed.ApiClientProvider
import unnamed.AppSession
import unnamed.BackstageApi
import com.zoho.backstage.model.eventDetails.networkResponse.ticket.toTicketCustomFormDataList
import unnamed.GsonProvider
import com.google.gson.JsonObject
import unnamed.UserSession
import retrofit2.HttpException

/**
 * Both dependencies default to the app-wide database and API client. Tests or callers can pass
 * their own instead.
 */
class MyLeadsRepository(
    private val db: BackstageDatabase = BackstageDatabase.getInstance(),
    private val networkRequest: BackstageApi = ApiClientProvider.getNetworkRequest()
) {
    /**
     * These ids are copied when the repository is built, so a later change to EventData is not
     * seen by an existing instance.
     */
    private val eventId = EventData.getInstance().eventId
    private val portalId = EventData.getInstance().portalId
    /**
     * The exhibitor id is looked up by the concatenated event and portal ids. The `!!` makes
     * construction throw a NullPointerException if the database holds no exhibitor id for that
     * key.
     */
    val exhibitorId: String = db.eventUserDao().getExhibitorId(eventId + portalId)!!
    /**
     * Holds the raw plan-flag value, or false when the props map, the "event" entry or the key is
     * missing.
     */
    private val allowCustomForm: Any =
        AppSession.getInstance().planFlags.data.planFlagProps?.get("event")?.get("allowCustomForm") ?: false
    /**
     * This is true only when the flag value equals Boolean true. A missing map or key, or any
     * other value, gives false.
     */
    private val showRegistrationDataForLead =
        AppSession.getInstance().planFlags.data.planFlagProps?.get("event")
            ?.get("showRegistrationDataForLead") == true

    /**
     * Details and leads failures propagate out of coroutineScope, which cancels the sibling
     * requests, and are then mapped by the catch blocks below. Analytics failures do not abort the
     * merge, because getLeadAnalytics catches its own exceptions and only its possibly null data
     * is passed on. The callbacks run only on success, on the IO dispatcher.
     */
    suspend fun getExhibitorDetails(
        onLeadListResult: (List<ExhibitorLeads>) -> Unit,
        onMemberListResult: (List<BoothMemberDetails>) -> Unit,

        ): ApiResource<MyLeadsExhibitorDetailsResponse> =
        withContext(Dispatchers.IO) {
            // Every path below reassigns this, so callers never receive Loading from this method.
            var result: ApiResource<MyLeadsExhibitorDetailsResponse> = ApiResource.Loading()
            try {
                // the elapsed time is measured but not used
                measureNanoTime { coroutineScope {
                    val exhibitorDetails = async {
                        networkRequest.getExhibitorDetails(
                            portalId,
                            eventId,
                            UserSession.getAuthToken(),
                            false
                        )
                    }


                    val exhibitorLeads = async {
                        networkRequest.getExhibitorLeads(
                            portalId,
                            eventId,
                            exhibitorId,
                            UserSession.getAuthToken()
                        )
                    }


                    val exhibitorLeadAnalytics = async {
                        getLeadAnalytics()
                    }


                    // Awaiting here suspends until all three requests finish. A failure in any
                    // awaited request is rethrown at this point.
                    val myLeadsExhibitorDetailsResponse = processExhibitorResponse(
                        exhibitorDetails.await(), exhibitorLeads.await(),
                        exhibitorLeadAnalytics.await().data
                    )
                    result = ApiResource.Success(myLeadsExhibitorDetailsResponse)
                    // Members come from the merged response and leads from the raw leads response.
                    // The second await on exhibitorLeads returns the already completed value
                    // without repeating the request.
                    onMemberListResult.invoke(result.data?.boothMemberList ?: emptyList())
                    onLeadListResult.invoke(exhibitorLeads.await().exhibitorLeads)
                } }


            } catch (e: HttpException) {

                result = httpErrorResource(e)
            } catch (e: Exception) {
                result = ApiResource.Error(null)
            }
            result
        }

    /**
     * When the registration-data plan flag is off, this returns Error(null) without making any
     * request. It picks the first custom form format whose formType is 0. If none exists, the `!!`
     * throws and the generic catch returns Error(null).
     */
    suspend fun getAttendeeFormDataById(attendeeId: String): ApiResource<List<TicketCustomFormData>> =
        withContext(Dispatchers.IO) {
            if (!showRegistrationDataForLead) {
                return@withContext ApiResource.Error(null)
            }
            try {

                val response = networkRequest.getAttendeeFormDataById(
                    portalId, exhibitorId, attendeeId, UserSession.getAuthToken()
                )
                val attendeeCustomFormFormat =
                    AppSession.getInstance().ticketCustomFormats.customFormFormats
                        .firstOrNull { customFormFormat -> customFormFormat.formType == 0 }

                val customForm =
                    toTicketCustomFormDataList(
                        attendeeCustomFormFormat!!.customForm, response.customFormDatas.formData
                    )

                return@withContext ApiResource.Success(
                    customForm
                )


            } catch (e: HttpException) {

                return@withContext httpErrorResource(e)
            } catch (e: Exception) {
                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * Unlike getAttendeeFormDataById, this is not gated by the registration-data flag. The
     * response is reshaped by processAttendeeFormData, and ticketId is copied into the result.
     */
    suspend fun getFormattedAttendeeFormData(ticketId: String): ApiResource<AttendeeCustomFormData> =
        withContext(Dispatchers.IO) {
            try {
                val response = networkRequest.getFormattedAttendeeFormData(
                    portalId, exhibitorId, ticketId, UserSession.getAuthToken()
                )

                return@withContext ApiResource.Success(
                    processAttendeeFormData(
                        response, ticketId
                    )
                )


            } catch (e: HttpException) {

                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * Also started concurrently by getExhibitorDetails. Because every exception is caught here,
     * that caller never sees this request fail.
     */
    suspend fun getLeadAnalytics(): ApiResource<ExhibitorLeadAnalyticsResponse> =
        withContext(Dispatchers.IO) {
            try {
                val exhibitorDetails = networkRequest.getExhibitorLeadAnalytics(
                    portalId,
                    exhibitorId,
                    UserSession.getAuthToken()
                )



                return@withContext ApiResource.Success(exhibitorDetails)

            } catch (e: HttpException) {

                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * Calls the same details endpoint as getExhibitorDetails but keeps only the booth member list.
     */
    suspend fun getBoothMemberDetailsList(): ApiResource<List<BoothMemberDetails>> =
        withContext(Dispatchers.IO) {
            try {
                val exhibitorDetails = networkRequest.getExhibitorDetails(
                    portalId,
                    eventId,
                    UserSession.getAuthToken(),
                    false
                )


                return@withContext ApiResource.Success(exhibitorDetails.toBoothMemberList())
            } catch (e: HttpException) {

                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }

        }

    /**
     * With isUpdate true, the lead is sent to the update endpoint keyed by exhibitorLeadId, and
     * ticketId is ignored, so callers must supply the lead id. Otherwise it is posted under
     * eventId with the optional ticketId, and exhibitorLeadId is ignored.
     */
    suspend fun addOrUpdateLead(
        exhibitorLead: JsonObject, isUpdate: Boolean = false,
        exhibitorLeadId: String = "",ticketId:String?=null
    ): ApiResource<ExhibitorLeads> = withContext(Dispatchers.IO) {
        try {
            val exhibitorDetails = if (isUpdate) {
                networkRequest.updateExhibitorLead(
                    portalId,
                    exhibitorLeadId,
                    exhibitorLead,
                    UserSession.getAuthToken()
                )
            } else {
                networkRequest.postExhibitorLead(
                    portalId,
                    eventId,
                    ticketId,
                    exhibitorLead,
                    UserSession.getAuthToken()
                )
            }

            return@withContext ApiResource.Success(exhibitorDetails.exhibitorLead)
        } catch (e: HttpException) {
            return@withContext httpErrorResource(e)
        } catch (e: Exception) {

            return@withContext ApiResource.Error(null)
        }
    }

    /**
     * The response is not read. Success carries a constant empty string.
     */
    suspend fun deletedLeadById(leadId: String): ApiResource<String> =
        withContext(Dispatchers.IO) {
            try {
                networkRequest.deleteExhibitorLead(
                    portalId,
                    leadId,
                    UserSession.getAuthToken()
                )
                return@withContext ApiResource.Success("")
            } catch (e: HttpException) {
                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * As with lead deletion, success carries only a constant empty string and the response is not
     * read.
     */
    suspend fun deleteMemberById(boothMemberId: String): ApiResource<String> =
        withContext(Dispatchers.IO) {
            try {
                networkRequest.deleteBoothMember(
                    portalId,
                    boothMemberId,
                    true,
                    UserSession.getAuthToken()
                )


                return@withContext ApiResource.Success("")
            } catch (e: HttpException) {
                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * The server response is reshaped into a BoothMemberDetails by
     * processExhibitorAddMemberResponse, so the new member can be shown without refetching the
     * list.
     */
    suspend fun addMemberToBooth(boothMemberDetails: JsonObject): ApiResource<BoothMemberDetails> =
        withContext(Dispatchers.IO) {
            try {

                val response = networkRequest.addBoothMember(portalId, eventId, boothMemberDetails, UserSession.getAuthToken())

                return@withContext ApiResource.Success(processExhibitorAddMemberResponse(response))
            } catch (e: HttpException) {

                return@withContext httpErrorResource(e)
            } catch (e: Exception) {

                return@withContext ApiResource.Error(null)
            }
        }

    /**
     * memberIds and leadQuality are passed through as given, including null. Success carries the
     * response's toString() rather than a parsed field.
     */
    suspend fun exportLeadViaMail(
        memberIds: String?,
        leadQuality: String?,
        sendToIds: String
    ): ApiResource<String> = withContext(Dispatchers.IO) {

        try {
            val exhibitorDetails = networkRequest.sendExhibitorLeadReport(
                portalId, exhibitorId, memberIds,
                leadQuality, sendToIds, UserSession.getAuthToken()
            )
            return@withContext ApiResource.Success(exhibitorDetails.toString())
        } catch (e: HttpException) {
            return@withContext httpErrorResource(e)
        } catch (e: Exception) {

            return@withContext ApiResource.Error(null)
        }
    }

    /**
     * Unlike addOrUpdateLead, this sends only the ticket id, keyed by exhibitorId rather than
     * eventId.
     */
    suspend fun quickScanLead(tickedId: String): ApiResource<ExhibitorLeads> {
        return withContext(Dispatchers.IO) { // Move the execution to the IO dispatcher
            try {
                val response =
                    networkRequest.addExhibitorLead(portalId, exhibitorId, tickedId, UserSession.getAuthToken())
                return@withContext ApiResource.Success(response.exhibitorLead)
            } catch (e: HttpException) {
                return@withContext httpErrorResource(e)
            } catch (e: Exception) {
                return@withContext ApiResource.Error(null)
            }
        }
    }

    /**
     * formFields maps form keys to field names. For example, with formFields {"k1": "first_name",
     * "k2": "email"} and data {"k1": "A"}, firstName becomes "A" and email stays empty. Values
     * that are missing or not a String become empty. Keys whose name is not listed are skipped,
     * and if two keys share a name, the one iterated last wins.
     */
    private fun processAttendeeFormData(
        response: AttendeeFormDataResponse,
        ticketId: String
    ): AttendeeCustomFormData {
        val customFormData = response.customFormDatas
        val formFieldsId = response.formFields

        val attendeeCustomFormFormat =
            AppSession.getInstance().ticketCustomFormats.customFormFormats
                .firstOrNull { customFormFormat -> customFormFormat.formType == 0 }

        // The data map is converted to a Gson JsonObject so it can be matched against the format's
        // fields. customForm is null when there is no formType 0 format or that format has no
        // customForm.
        val customForm =
            if (attendeeCustomFormFormat?.customForm != null) {
                toTicketCustomFormDataList(
                    attendeeCustomFormFormat.customForm,
                    GsonProvider.getGson().toJsonTree(customFormData).asJsonObject
                )
            } else {
                null
            }
        var firstName = ""
        var lastName = ""
        var email = ""
        var phoneNumber = ""
        var companyName = ""
        var designation = ""
        for (key in formFieldsId.keys) {
            when (formFieldsId[key]) {
                "first_name" -> firstName = customFormData?.get(key) as? String ?: ""
                "last_name" -> lastName = customFormData?.get(key) as? String ?: ""
                "mobile_no" -> phoneNumber = customFormData?.get(key) as? String ?: ""
                "email" -> email = customFormData?.get(key) as? String ?: ""
                "company_name" -> companyName = customFormData?.get(key) as? String ?: ""
                "designation" -> designation = customFormData?.get(key) as? String ?: ""
            }

        }
        // The constructor argument order puts phoneNumber before email.
        return AttendeeCustomFormData(
            firstName,
            lastName,
            phoneNumber,
            email,
            companyName,
            designation,
            customForm,
            ticketId = ticketId
        )
    }

    /**
     * This and getUserProfileId query Room directly on the caller's thread, with no dispatcher
     * switch.
     */
    fun getEventName(): String {
        return db.eventDao().getEventName(eventId)
    }

    fun getUserProfileId(): String {
        return db.eventUserDao().getEventUser((eventId + portalId)).userProfileId
    }

    /**
     * Returns true only for the single portal id compared here.
     */
    fun shouldHideSpecialFields() = portalId == "60013089388"


    /**
     * The name is "first last" with missing parts replaced by empty strings, so a null lastName
     * with name "A" gives "A " with a trailing space. A missing avatar becomes the "NO_IMAGE"
     * placeholder.
     */
    private fun processExhibitorAddMemberResponse(toAddMemberResponse: ExhibitorAddMemberResponse): BoothMemberDetails {
        return BoothMemberDetails(
            boothMemberName = "${toAddMemberResponse.userProfiles.name.orEmpty()} ${toAddMemberResponse.userProfiles.lastName ?: ""}",
            boothMemberId = toAddMemberResponse.boothMembers.id,
            boothMemberImage = toAddMemberResponse.userProfiles.avatar ?: "NO_IMAGE",
            boothMemberUserProfileId = toAddMemberResponse.boothMembers.userProfile,
            boothMemberRole = toAddMemberResponse.boothMembers.role,
            boothMemberStatus = toAddMemberResponse.boothMembers.status,
            boothMemberEmail = toAddMemberResponse.boothMembers.email,
            0L,
            boothMemberUserProfile = toAddMemberResponse.userProfiles.toMyMemberUserProfile()
        )
    }

    private fun processExhibitorResponse(
        response: ExhibitorDetailsResponse,
        siteExhibitorLeadsResponse: SiteExhibitorLeadsResponse,
        exhibitorLeadAnalyticsResponse: ExhibitorLeadAnalyticsResponse?,
    ): MyLeadsExhibitorDetailsResponse {
        // Analytics may be null when that request failed. The lead analytics are then passed on as
        // null.
        return response.toMyLeadsExhibitorDetailsResponse(
            exhibitorLeadAnalyticsResponse?.leadAnalytics,
            siteExhibitorLeadsResponse.exhibitorLeads,
            portalId, eventId
        )
    }

    /**
     * Expects the error message itself to be a JSON string carrying a further error message. For
     * example, an inner message of ["Invalid email"] becomes Invalid email after square brackets
     * and double quotes are removed. Returns null if any of the three steps yields null.
     */
    fun JSONObject.getInnerErrorMsg(): String? {
        val errorMsg = ActivityUtils.getErrorMessage(this)
        if (errorMsg != null) {
            val innerError = ActivityUtils.toJsonObject(errorMsg)
            if (innerError != null) {
                val innerErrorMsg = ActivityUtils.getErrorMessage(innerError)
                if (innerErrorMsg != null) {
                    return Pattern.compile("[\\[\\]\"\\\"]").matcher(innerErrorMsg).replaceAll("")
                }
            }
        }
        return null
    }

    /**
     * Parses the HTTP error body and tries getInnerErrorMsg. If that yields nothing, it falls back
     * to the exception message, which becomes the text "null" when the message is null.
     */
    private fun <T> httpErrorResource(exception: HttpException): ApiResource<T> {
        val innerErrorMsg =
            ActivityUtils.getErrorBody(exception)?.let { apiErrorMsg ->
                ActivityUtils.toJsonObject(
                    apiErrorMsg
                )
            }?.let {
                it.getInnerErrorMsg()
            }
        return ApiResource.Error(errorMsg = innerErrorMsg ?: exception.message.toString())
    }
}
