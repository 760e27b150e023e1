package unnamed

import com.google.gson.JsonObject
import com.zoho.backstage.model.onAir.expo.AttendeeCustomFormDataResponse
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadResponse
import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadsResponse
import com.zoho.backstage.model.web.expo.ExhibitorAddMemberResponse
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse
import com.zoho.backstage.myLeads.model.AttendeeFormDataResponse
import com.zoho.backstage.myLeads.model.ExhibitorLeadAnalyticsResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin suspend forms of BackstageApi's suspend calls. The interface is Java, so Kotlin sees those
 * methods with their trailing Continuation rather than as suspend functions; each function here
 * passes the caller's continuation to the Retrofit call of the same name.
 */

suspend fun BackstageApi.getExhibitorDetails(
    portalId: String, eventId: String, siteSessionId: String?, isBuyer: Boolean
): ExhibitorDetailsResponse = suspendCoroutineUninterceptedOrReturn {
    getExhibitorDetails(portalId, eventId, siteSessionId, isBuyer, it)
}

suspend fun BackstageApi.deleteExhibitorLead(portalId: String, exhibitorLeadId: String, siteSessionId: String?): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteExhibitorLead(portalId, exhibitorLeadId, siteSessionId, it) }

suspend fun BackstageApi.postExhibitorLead(
    portalId: String, eventId: String, ticketId: String?, body: JsonObject, siteSessionId: String?
): SiteExhibitorLeadResponse = suspendCoroutineUninterceptedOrReturn {
    postExhibitorLead(portalId, eventId, ticketId, body, siteSessionId, it)
}

suspend fun BackstageApi.getExhibitorLeads(
    portalId: String, eventId: String, exhibitorId: String, siteSessionId: String?
): SiteExhibitorLeadsResponse = suspendCoroutineUninterceptedOrReturn {
    getExhibitorLeads(portalId, eventId, exhibitorId, siteSessionId, it)
}

suspend fun BackstageApi.addExhibitorLead(
    portalId: String, exhibitorId: String, ticketId: String, siteSessionId: String?
): SiteExhibitorLeadResponse = suspendCoroutineUninterceptedOrReturn {
    addExhibitorLead(portalId, exhibitorId, ticketId, siteSessionId, it)
}

suspend fun BackstageApi.updateExhibitorLead(
    portalId: String, exhibitorLeadId: String, body: JsonObject, siteSessionId: String?
): SiteExhibitorLeadResponse = suspendCoroutineUninterceptedOrReturn {
    updateExhibitorLead(portalId, exhibitorLeadId, body, siteSessionId, it)
}

suspend fun BackstageApi.addBoothMember(
    portalId: String, eventId: String, body: JsonObject, siteSessionId: String?
): ExhibitorAddMemberResponse = suspendCoroutineUninterceptedOrReturn {
    addBoothMember(portalId, eventId, body, siteSessionId, it)
}

suspend fun BackstageApi.deleteBoothMember(
    portalId: String, boothMemberId: String, forceDelete: Boolean, siteSessionId: String?
): Unit = suspendCoroutineUninterceptedOrReturn {
    deleteBoothMember(portalId, boothMemberId, forceDelete, siteSessionId, it)
}

suspend fun BackstageApi.getFormattedAttendeeFormData(
    portalId: String, exhibitorId: String, ticketId: String, siteSessionId: String?
): AttendeeFormDataResponse = suspendCoroutineUninterceptedOrReturn {
    getFormattedAttendeeFormData(portalId, exhibitorId, ticketId, siteSessionId, it)
}

suspend fun BackstageApi.getExhibitorLeadAnalytics(
    portalId: String, exhibitorId: String, siteSessionId: String?
): ExhibitorLeadAnalyticsResponse = suspendCoroutineUninterceptedOrReturn {
    getExhibitorLeadAnalytics(portalId, exhibitorId, siteSessionId, it)
}

suspend fun BackstageApi.sendExhibitorLeadReport(
    portalId: String, exhibitorId: String, members: String?, qualities: String?, recipients: String?,
    siteSessionId: String?
): Unit = suspendCoroutineUninterceptedOrReturn {
    sendExhibitorLeadReport(portalId, exhibitorId, members, qualities, recipients, siteSessionId, it)
}

suspend fun BackstageApi.getAttendeeFormDataById(
    portalId: String, exhibitorId: String, attendeeId: String, siteSessionId: String?
): AttendeeCustomFormDataResponse = suspendCoroutineUninterceptedOrReturn {
    getAttendeeFormDataById(portalId, exhibitorId, attendeeId, siteSessionId, it)
}
