/*
 * Holds the parsed event-details payload and copies it into the Room tables for one event.
 * saveEventDetailsToRoom walks every part in a fixed order: portal and event first, then agenda,
 * tracks and sessions, then speakers, profiles, venue, languages, hotels, sponsorship data and
 * webinar. Most lists are handed to a replace call keyed by the event id, while single objects are
 * inserted when present and deleted by event id when absent. The companion object keeps one shared
 * current instance that callers set, read and clear. Its primaryKey, portalId and eventId getters
 * all go through getInstance, so they throw while no instance is set.
 */
package com.zoho.backstage.model.eventDetails.networkResponse

import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.venue.VenueEntity
import unnamed.buildKey
import unnamed.replaceAllForEvent
import unnamed.saveResponses

/**
 * Every list defaults to null, and event and portal default to empty response objects, so a
 * payload missing those keys still builds. dcCode defaults to "in".
 */
data class EventDetailsResponse(
    val dcCode: String = "in",
    val eventDetailsApiVersion: Int = 0,
    val sessions: List<SessionResponse>? = null,
    val sessionVenues: List<SessionVenueResponse>? = null,
    val sessionVenueTranslations: List<SessionVenueTranslationResponse>? = null,
    val sessionSpeakers: List<SessionSpeakerResponse>? = null,
    val sessionTranslations: List<SessionTranslationResponse>? = null,
    val agendas: List<AgendaResponse>? = null,
    val tracks: List<TrackResponse>? = null,
    val trackTranslations: List<TrackTranslationResponse>? = null,
    val event: EventResponse = EventResponse(),
    val eventTranslations: List<EventTranslationResponse>? = null,
    val eventMeta: EventMetaResponse? = null,
    val venues: List<VenueResponse>? = null,
    val venueTranslations: List<VenueTranslationResponse>? = null,
    val venueImages: List<VenueImageResponse>? = null,
    val portal: PortalResponse = PortalResponse(),
    val hotels: List<HotelResponse>? = null,
    val hotelImages: List<HotelImageResponse>? = null,
    val hotelTranslations: List<HotelTranslationResponse>? = null,
    val eventSocialHandle: EventSocialHandleResponse? = null,
    val userProfiles: List<UserProfileResponse>? = null,
    val userProfileTranslations: List<UserProfileTranslationResponse>? = null,
    val liveEvent: LiveEventResponse? = null,
    val sponsors: List<SponsorResponse>? = null,
    val sponsorTranslations: List<SponsorTranslationResponse>? = null,
    val sponsorshipTypes: List<SponsorshipTypeResponse>? = null,
    val sponsorshipTypeTranslations: List<SponsorshipTypeTranslationResponse>? = null,
    val sponsorshipSetting: SponsorshipSettingResponse? = null,
    val sponsorshipPerks: List<SponsorshipPerkResponse>? = null,
    val sponsorshipPerkTranslations: List<SponsorshipPerkTranslationResponse>? = null,
    val sponsorshipLinks: List<SponsorshipLinkResponse>? = null,
    val sponsorshipLinkTranslations: List<SponsorshipLinkTranslationResponse>? = null,
    val eventLanguages: List<EventLanguageResponse>? = null,
    val portalLanguages: List<PortalLanguageResponse>? = null,
    val webinar: WebinarResponse? = null,
    val speakers: List<SpeakersResponse>? = null
) {

    // Built from event.id and the event's own portal field, whereas the companion primaryKey uses
    // portal.id of the stored instance.
    val primaryKey get() = event.id.buildKey(event.portal)

    // A response without eventMeta counts as a dummy model; saveEventDetailsToRoom cannot run for
    // it because of the eventMeta!! below.
    fun isDummyModel(): Boolean = eventMeta == null

    /**
     * Writes this response into the Room tables, replacing the rows stored for the event.
     */
    fun saveEventDetailsToRoom() {
        val db = BackstageDatabase.getInstance()
        val eventId = this.event.id
        db.portalDao().insert(this.portal.transform())
        // Throws when eventMeta is null, after the portal row is already inserted. The event type
        // is copied onto the event before transform, so the stored event row carries it.
        this.event.eventType = eventMeta!!.eventType
        db.eventDao().insert(this.event.transform())

        // let rather than ?.let runs even when eventTranslations is null, so replaceAll then
        // receives null for this event; the same pattern repeats for agendas, tracks, sessions and
        // the other lists below.
        this.eventTranslations?.map { it.transform() }.let { list ->
            db.eventTranslationDao().replaceAll(list, eventId)
        }
        this.eventMeta?.transform()?.let { eventMetaEntity ->
            db.eventMetaDao().insert(eventMetaEntity)
        } ?: db.eventMetaDao().deleteByEventId(eventId)
        // Existing live-event rows for the event are deleted first. The live event, when
        // present, is inserted after the delete.
        db.liveEventDao().deleteByEvent(eventId)

        liveEvent?.let { db.liveEventDao().insertAndReturnId(it.transform()) }

        this.agendas?.map { it.transform() }.let { list ->
            db.agendaDao().replaceAll(list, eventId)
        }

        val db2 = BackstageDatabase.getInstance()
        val sessionDao = db2.sessionDao()
        val sessionTranslationDao = db2.sessionTranslationDao()
        val sessionSpeakerDao = db2.sessionSpeakerDao()
        val trackDao = db2.trackDao()
        val trackTranslationDao = db2.trackTranslationDao()
        val sessionVenueDao = db2.sessionVenueDao()

        // Kept in a local so each session below can look up its track's index.
        val trackEntities = this.tracks?.map { it.transform() }
        trackEntities.let { list ->
            trackDao.replaceAll(list, eventId)
        }
        this.trackTranslations?.map { it.transform() }.let { list ->
            trackTranslationDao.replaceAll(list, eventId)
        }
        // Indexes come from the matching track entity and agenda response; for example, a session
        // with track t2, where t2 has index 3 and there is no agenda match, is transformed with
        // agendaIndex 0 and trackIndex 3. A missing track, a null track list or no match gives 0.
        this.sessions?.map { sessionResponse ->
            val trackIndex = if (sessionResponse.track == null || trackEntities == null) 0
            else trackEntities.firstOrNull { it.id == sessionResponse.track }?.index ?: 0
            val agendaIndex = this.agendas?.firstOrNull { it.id == sessionResponse.agenda }?.index ?: 0
            sessionResponse.transform(eventId, agendaIndex, trackIndex)
        }.let { list ->
            sessionDao.replaceAll(list, eventId)
        }
        this.sessionTranslations?.map { it.transform() }.let { list ->
            sessionTranslationDao.replaceAll(list, eventId)
        }
        // distinctBy keeps the first venue for each id, so entries with ids a, a, b give two rows.
        this.sessionVenues?.map { it.transform() }?.distinctBy { it.id }.let { list ->
            sessionVenueDao.replaceAll(list, eventId)
        }
        // Session venue translations go through insertAll on transformed entities here, and are
        // also passed to saveResponses as raw responses below.
        sessionVenueTranslations?.map { it.transform() }?.let { sessionVenueTranslations ->
            db2.sessionVenueTranslationDao().insertAll(sessionVenueTranslations)
        }
        this.sessionSpeakers?.map { it.transform() }.let { list ->
            sessionSpeakerDao.replaceAll(list, eventId)
        }

        db.sessionVenueTranslationDao().saveResponses(sessionVenueTranslations)
        this.speakers?.map { it.transform() }.let { list ->
            db.speakerDao().replaceAll(list, eventId)
        }
        db.userProfileDao().saveResponses(this.userProfiles)
        db.userProfileTranslationDao().saveResponses(userProfileTranslations)
        this.eventSocialHandle?.transform()?.let { eventSocialHandleEntity ->
            db.eventSocialHandleDao().insert(eventSocialHandleEntity)
        } ?: db.eventSocialHandleDao().deleteByEventId(eventId)

        val db3 = BackstageDatabase.getInstance()
        // Only the first venue is stored, paired with the eventResourceId of the first venue
        // image; images are not matched to the venue by id.
        val venue: VenueEntity? = this.venues?.firstOrNull()?.transform(this.venueImages?.firstOrNull()?.eventResourceId)
        if (venue != null) {
            db3.venueDao().insert(venue)
            if (venueTranslations != null) {
                val venueTranslations = venueTranslations.map { it.transform() }
                // The new translation ids are passed to setTranslationIds with the venue id before
                // the rows are inserted.
                db3.venueTranslationDao().setTranslationIds(venue.id, venueTranslations.map { it.id })
                db3.venueTranslationDao().insertAll(venueTranslations)
            }
        } else {
            // With no venue in the payload, the event's venue row is deleted; venue translations
            // are not touched on this path.
            db3.venueDao().deleteByEventId(eventId)
        }

        db.eventLanguageDao().replaceAll(eventLanguages?.map { it.transform() }, eventId)
        db.portalLanguageDao().saveResponses(portalLanguages)

        // Images grouped by hotel id. For example, a hotel h1 with images [i1, i2] gets i1's
        // eventResourceId, and a hotel with no images gets null.
        val hotelImages = this.hotelImages?.groupBy(HotelImageResponse::hotel)
        this.hotels?.map { hotel ->
            val hotelImage = hotelImages?.get(hotel.id)?.firstOrNull()
            hotel.transform(hotelImage?.eventResourceId)
        }.let { list ->
            db.hotelDao().replaceAll(list, eventId)
        }

        val hotelTranslationDao = db.hotelTranslationDao()
        // Only inserted, with no event-scoped delete here, and skipped entirely when
        // hotelTranslations is null.
        hotelTranslations?.map { it.transform() }?.let { hotelTranslations ->
            hotelTranslationDao.insertAll(hotelTranslations)
        }

        sponsorshipSetting?.transform()?.let { sponsorshipSettingEntity ->
            db.sponsorshipSettingDao().insert(sponsorshipSettingEntity)
        } ?: db.sponsorshipSettingDao().deleteByEventId(eventId)

        // Sponsorship types and perks use the replaceAllForEvent extension, sponsors use the DAO's
        // replaceAll, and links and all translations go through saveResponses.
        db.sponsorshipTypeDao().replaceAllForEvent(this.sponsorshipTypes?.map { it.transform() }, eventId)
        db.sponsorshipTypeTranslationDao().saveResponses(sponsorshipTypeTranslations)
        db.sponsorshipPerkDao().replaceAllForEvent(this.sponsorshipPerks?.map { it.transform() }, eventId)
        db.sponsorshipPerkTranslationDao().saveResponses(sponsorshipPerkTranslations)
        db.sponsorDao().replaceAll(this.sponsors?.map { it.transform() }, eventId)
        db.sponsorTranslationDao().saveResponses(sponsorTranslations)
        db.sponsorshipLinkDao().saveResponses(sponsorshipLinks)
        db.sponsorshipLinkTranslationDao().saveResponses(sponsorshipLinkTranslations)

        // let also runs on null, so a payload without a webinar deletes the event's webinar row.
        this.webinar?.transform().let { webinar ->
            if (webinar == null) {
                db.webinarDao().deleteByEventId(eventId)
            } else {
                db.webinarDao().insert(webinar)
            }
        }
    }

    companion object {

        /**
         * Process-wide current response held in a plain var; it is set, read and cleared only
         * through the companion functions.
         */
        private var _instance: EventDetailsResponse? = null

        @JvmStatic
        fun getInstanceOrNull() = _instance

        /**
         * Throws if no instance has been set or after clearInstance; getInstanceOrNull reads
         * without throwing.
         */
        @JvmStatic
        fun getInstance(): EventDetailsResponse = _instance!!

        @JvmStatic
        fun setInstance(details: EventDetailsResponse) {
            _instance = details
        }

        /**
         * Reads the shared instance twice through getInstance, so it throws when nothing is set.
         */
        val primaryKey get() = getInstance().event.id.buildKey(getInstance().portal.id)

        val portalId get() = getInstance().portal.id

        val eventId get() = getInstance().event.id

        /**
         * After this, getInstance and the primaryKey, portalId and eventId getters throw until
         * setInstance is called again.
         */
        fun clearInstance() {
            _instance = null
        }
    }
}
