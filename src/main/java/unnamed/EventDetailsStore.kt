package unnamed

import com.zoho.backstage.model.eventDetails.networkResponse.PortalLanguageResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SessionVenueTranslationResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SponsorTranslationResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SponsorshipLinkResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SponsorshipLinkTranslationResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SponsorshipPerkTranslationResponse
import com.zoho.backstage.model.eventDetails.networkResponse.SponsorshipTypeTranslationResponse
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileTranslationResponse

/*
 * Helpers the event details use to store their parts: each saveResponses turns a list of
 * responses into rows and stores them, replacing rows with the same ids; a null list stores
 * nothing.
 */

/** The key of an event within its portal: the event id and the portal id joined by "_". */
fun String.buildKey(portalId: String?): String = this + "_" + portalId

/** Replaces the rows of [eventId] with [entities]; a null list only removes. */
fun <E> DaoBase<E>.replaceAllForEvent(entities: List<E>?, eventId: String?) = replaceAll(entities, eventId)

fun SessionVenueTranslationDao.saveResponses(responses: List<SessionVenueTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun UserProfileDao.saveResponses(responses: List<UserProfileResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun UserProfileTranslationDao.saveResponses(responses: List<UserProfileTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun PortalLanguageDao.saveResponses(responses: List<PortalLanguageResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun SponsorshipTypeTranslationDao.saveResponses(responses: List<SponsorshipTypeTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun SponsorshipPerkTranslationDao.saveResponses(responses: List<SponsorshipPerkTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun SponsorshipLinkDao.saveResponses(responses: List<SponsorshipLinkResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun SponsorshipLinkTranslationDao.saveResponses(responses: List<SponsorshipLinkTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}

fun SponsorTranslationDaoBase.saveResponses(responses: List<SponsorTranslationResponse>?) {
    responses?.let { list -> insertAll(list.map { it.transform() }) }
}
