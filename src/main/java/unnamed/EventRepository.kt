/*
 * Loads one event's details from the backend, writes them to the Room database and publishes them
 * as the shared EventDetailsResponse instance, then starts a follow-up sync supplied by an
 * EventDataSource. On an instance, observeEventDetails runs fetchEventDetails and then
 * saveEventDetails on an IO thread; fetchAttendeeSessions is a separate path that either reads
 * sessions from the network or first syncs engagements and privileges. Both paths read the
 * instance's forceRefresh and eventData, so the static entry points refreshEvent and
 * refreshSessions build a fresh repository and set forceRefresh before subscribing. The companion
 * also holds request helpers that read the auth token, room id, room run and current module from
 * UserSession at call time and subscribe at once. It also holds two volatile listener fields that
 * the subscribe* methods replace.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Context
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.eventDetails.networkResponse.EventDetailsResponse
import com.zoho.backstage.model.eventDetails.networkResponse.EventResponse
import com.zoho.backstage.model.eventDetails.networkResponse.MemberUserProfileResponse
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileTranslationResponse
import com.zoho.backstage.model.onAir.ChannelMessage
import com.zoho.backstage.model.onAir.EventSessionEngagements
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.SendMessageRequest
import com.zoho.backstage.model.onAir.expo.ExhibitorParticipant
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import com.zoho.backstage.room.entities.eventDetails.portal.PortalEntity
import com.zoho.backstage.room.entities.exhibitorMember.ExhibitorMemberEntity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Each instance serves the event named by the EventData singleton at construction; dataSource
 * supplies the Completable that saveEventDetails subscribes to once the details are stored.
 */
class EventRepository(
    val context: Context,
    val dataSource: EventDataSource
) {

    /**
     * Read by saveEventDetails, which passes it into the container, and by fetchAttendeeSessions
     * to choose its path; fetchEventDetails can clear it or set it again, so its value after a
     * fetch may differ from what a caller set.
     */
    var forceRefresh: Boolean = false
    /**
     * Fixed at construction; it gates the isSynced lookup and the early return inside
     * fetchEventDetails.
     */
    val persistEnabled: Boolean = false
    /**
     * Fixed at construction. When true, saveEventDetails hands the in-memory details to the
     * container as the previous ones and skips every database write and the setInstance call.
     */
    val isReadOnly: Boolean = false
    /**
     * Starts as the shared EventData; fetchEventDetails replaces this field with a rebuilt copy
     * when that copy lacks the event id or the portal id.
     */
    var eventData: EventData = EventData.getInstance()
    /**
     * Captured once from the initial eventData, so the rebuilt copy in fetchEventDetails keeps the
     * same key even after eventData is replaced.
     */
    val eventKey: String = eventData.key

    /**
     * Built on first use and then reused by every fetchEventDetails call on this instance; the
     * companion's helpers build their own service instead.
     */
    val apiClient: BackstageApi by lazy { ApiClient.service() }

    /**
     * Lazily fetched database handle; saveEventDetails calls BackstageDatabase.getInstance()
     * directly rather than going through this field.
     */
    val database: BackstageDatabase by lazy { BackstageDatabase.getInstance() }

    /**
     * Builds the result container for the fetched event details and, unless read-only,
     * stores the details, attendee sessions and user profiles locally.
     */
    fun saveEventDetails(
        response: EventDetailsResponse,
        attendeeSessions: List<AttendeeSessionEntity>?
    ): EventDataContainer {
        // The sync row's key is the event id followed by the portal id; for example, event "E1"
        // and portal "P9" give "E1P9". The language key stored under it goes into the container.
        val languageKey = BackstageDatabase.getInstance().eventSyncDao()
            .getLanguageKey(response.event.id + response.portal.id)
        // getInstanceOrNull gives null before any details have been published, so a first load has
        // no previous details even in read-only mode.
        val cachedInstance = EventDetailsResponse.getInstanceOrNull()
        // Outside read-only mode the container gets no previous details, so it is built from the
        // fresh response alone.
        val previousDetails = if (isReadOnly) cachedInstance else null
        // The isCached flag and memberProfiles read below come from this container, which is built
        // from forceRefresh, the previous details, the response, the language key and the
        // sessions.
        val container = EventDataContainer(forceRefresh, previousDetails, response, languageKey, attendeeSessions)
        if (!isReadOnly) {
            val event: EventResponse = container.eventDetails.event
            // This sync key joins the event id with the event's own portal field, whereas the
            // language lookup above used the response's portal id.
            val syncKey = event.id + event.portal
            val languageId = LanguageManager.getInstance().currentLanguage.id
            // On a cached load only the language id and a fresh timestamp are written, and the
            // sessions are inserted; the event details and profiles are not rewritten.
            if (container.isCached) {
                val appDatabase = BackstageDatabase.getInstance()
                // The timestamp is the wall-clock time of this save, in milliseconds.
                appDatabase.eventSyncDao().updateLanguage(syncKey, languageId, System.currentTimeMillis())
                container.attendeeSessions?.let { appDatabase.attendeeSessionDao().insertAll(it) }
            } else {
                // A non-cached load writes the details, the sessions and any member profiles
                // together.
                val appDatabase = BackstageDatabase.getInstance()
                val details = container.eventDetails
                (if (!details.isDummyModel()) details else null)?.saveEventDetailsToRoom()
                // A null sessions list skips the insert. From observeEventDetails the list is
                // always empty, so the insert receives no rows.
                container.attendeeSessions?.let { appDatabase.attendeeSessionDao().insertAll(it) }
                // The profiles and their translations are each mapped to Room entities with
                // transform() and inserted as two separate batches; a null memberProfiles skips
                // both.
                val memberProfiles: MemberUserProfileResponse? = container.memberProfiles
                if (memberProfiles != null) {
                    appDatabase.userProfileDao().insertAll(
                        memberProfiles.userProfiles.map { profile: UserProfileResponse -> profile.transform() }
                    )
                    // Translations are inserted after the profiles, in their own batch.
                    appDatabase.userProfileTranslationDao().insertAll(
                        memberProfiles.userProfileTranslations.map { translation: UserProfileTranslationResponse ->
                            translation.transform()
                        }
                    )
                }
            }
        }
        // The follow-up sync is subscribed with an empty consumer and not awaited. In
        // repositoryFor and cacheOptions it is a status sync that runs on an IO thread and turns a
        // failure into completion, so this method returns without waiting for it.
        dataSource.syncTask().subscribe { }
        // Publishing comes after the database writes, so readers of the shared instance only see
        // details that have already been stored.
        if (!isReadOnly) {
            EventDetailsResponse.setInstance(response)
            // The primary key is read back from the instance just set, which is this same
            // response.
            UserSession.setPrimaryKey(EventDetailsResponse.getInstance().primaryKey)
        }
        return container
    }

    /**
     * Fetches event details from the network, completes the stored event data when its ids
     * are missing and pairs the details with the attendee sessions.
     */
    fun fetchEventDetails(): Single<Pair<EventDetailsResponse, List<AttendeeSessionEntity>>> {
        // The connectivity check runs before the request. When offline, forceRefresh keeps
        // whatever value the caller set.
        if (NetworkUtil.isConnected(null)) {
            // The status row uses the same key shape, event id followed by portal id; a missing
            // row gives null, which is treated as 0 below.
            val syncStatus = database.eventSyncDao().getSyncStatus(eventData.eventId + eventData.portalId)
            // Only a fully synced event (status 5) keeps the cached state
            if ((syncStatus ?: 0) != 5) {
                // For example, a status of 3, or no row at all, clears forceRefresh, so the later
                // database inserts and session fetches take their network paths.
                forceRefresh = false
            }
        }

        // The last argument is the current time in milliseconds; the event and portal ids are read
        // from the EventData singleton, not from this instance's eventData field.
        return apiClient.getSiteDetails(
            UserSession.getAuthToken(),
            EventData.getInstance().eventId,
            EventData.getInstance().portalId,
            AppConstants.EVENT_DETAILS_SCOPE,
            System.currentTimeMillis()
        ).onErrorResumeNext(Function { error: Throwable -> Single.error<EventDetailsResponse>(error) })
            .flatMap { eventDetailsResponse: EventDetailsResponse ->
                val eventId = eventDetailsResponse.event.id
                // These ids come from the response, not from the request, so they hold even when
                // eventData had none.
                val portalId = eventDetailsResponse.portal.id
                // The open site's portal and event, which the sign-in falls back to.
                SiteDataBridge.openSite(portalId, eventId)
                // The copy carries dcCode "5"; the builder below parses it with toInt(), so the
                // TLD it sets is always 5.
                val result = eventDetailsResponse.copy(dcCode = "5")
                // True only when eventData was missing an id and was rebuilt here without taking
                // the cached early return; otherwise false.
                val success: Boolean

                // Update event data if IDs are missing
                if (eventData.eventId.isNullOrEmpty() || eventData.portalId.isNullOrEmpty()) {
                    // The rebuilt value is assigned to this repository's field only. The event id
                    // and portal id come from the response, while the key and URL are carried
                    // over.
                    eventData = eventData.newBuilder()
                        .setEventId(eventId)
                        .setPortalId(portalId)
                        .setKey(eventKey)
                        .setTLD(result.dcCode.toInt())
                        .setEventUrl(eventData.eventUrl)
                        .build()

                    // Check if data is already cached when persistence is enabled
                    if (persistEnabled) {
                        // isSynced uses the rebuilt ids, so this check needs the assignment above
                        // to come first.
                        val cached = database.eventSyncDao().isSynced(eventData.eventId + eventData.portalId)
                        // The cached flag becomes forceRefresh, which saveEventDetails later
                        // passes to the container.
                        forceRefresh = cached

                        if (cached) {
                            // This early return emits success = false and skips the portal and
                            // event inserts below.
                            return@flatMap Single.just(Pair(result, false))
                        }
                    }
                    success = true
                } else {
                    // When eventData already had both ids, nothing is rebuilt or inserted.
                    success = false
                }

                // Portal and event rows are inserted only after a rebuild that was not forced, and
                // only while online, so later lookups by these ids find their parent rows.
                if (success && !forceRefresh && NetworkUtil.isConnected(null)) {
                    val appDatabase = BackstageDatabase.getInstance()
                    appDatabase.portalDao().insert(PortalEntity(portalId))
                    appDatabase.eventDao().insert(EventEntity(eventId, portal = portalId))
                    Single.just(Pair(result, success))
                } else {
                    // Both branches emit the same pair; the flag only decided whether the inserts
                    // ran.
                    Single.just(Pair(result, success))
                }
            }
            .flatMap { (details, _) ->
                Single.just(Pair(details, emptyList<AttendeeSessionEntity>()))
            }
    }

    /**
     * Fetches and stores event details on an IO thread.
     */
    fun observeEventDetails(): Single<EventDataContainer> =
        Single.create<EventDataContainer> { emitter ->
            val (details, sessions) = fetchEventDetails().blockingGet()
            // blockingGet waits for the whole fetch. Because of subscribeOn it waits on an IO
            // thread, and an error it throws inside create reaches the subscriber as onError, so
            // saveEventDetails runs only after a successful fetch.
            emitter.onSuccess(saveEventDetails(details, sessions))
        }.subscribeOn(Schedulers.io())

    /**
     * Fetches attendee sessions from the network, or syncs engagements and privileges first
     * and then loads the sessions.
     */
    fun fetchAttendeeSessions(context: Context, eventId: String, portalId: String): Single<List<AttendeeSessionEntity>> {
        // When online and not forced, the session list comes straight from the network and is
        // mapped to entities; this path does not write them here.
        if (!forceRefresh && NetworkUtil.isConnected(null)) {
            return UserDataFetcher.fetchSessionList(context, true, true, eventId, portalId)
                .map { response ->
                    response.getSessions()
                }
        } else {
            // This branch runs only when forceRefresh is set or the device is offline. Unless
            // connectivity comes back meanwhile, loadAttendeeSessions below then yields an empty
            // list.
            val eventSessionEngagementCompletable = syncSessionEngagements(context, eventId, portalId, forceRefresh)
            val privilegesCompletable = syncUserPrivileges(context, eventId, portalId, forceRefresh)

            // mergeArray runs both syncs at the same time, and andThen subscribes the session load
            // only after both complete. A failure in either sync, such as
            // NoCachedSessionException, skips the load and fails the returned Single.
            return Completable.mergeArray(eventSessionEngagementCompletable, privilegesCompletable)
                .andThen(loadAttendeeSessions(context, eventId, portalId, false, forceRefresh))
        }
    }

    /**
     * Marks an announcement's notification read: its stored notification row for the event and
     * portal is removed, off the main thread.
     */
    fun markAnnouncementRead(announcementId: String, eventId: String, portalId: String) {
        // The delete runs on an IO thread; the call returns at once, and subscribe has no error
        // consumer.
        Completable.fromAction {
            BackstageDatabase.getInstance().notificationDataDao().delete(announcementId, eventId, portalId)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Each action builds its own service with ApiClient.service() and fires the request without returning
     * it. subscribe() is mostly called without an error consumer, so a failed request reaches
     * RxJavaPlugins.onError; the doOnError hooks only observe it.
     */
    companion object OnAirActions {

        val sharedApiClient: BackstageApi by lazy { ApiClient.service() }

        /** This object as Java callers reach it (EventRepository.actions). */
        @JvmField
        val actions: OnAirActions = this

        /**
         * Read once, when the companion is first initialised. The actions read
         * UserSession.getAuthToken() on every call instead.
         */
        val initialAuthToken: String? = UserSession.getAuthToken()

        /**
         * Refreshes the user details when the user has privileges and the data is not cached.
         */
        fun syncUserPrivileges(
            context: Context,
            eventId: String,
            portalId: String,
            forceRefresh: Boolean = false
        ): Completable {
            // A missing user, or a user without privileges, completes at once and makes no
            // request.
            val userDetails = UserDetailsEntity.instance
            return if (userDetails == null || !userDetails.hasPrivileges()) {
                Completable.complete()
            } else if (!forceRefresh && NetworkUtil.isConnected(null)) {
                // Only an online, unforced call fetches. Its result is discarded and any error
                // becomes completion, so this sync never fails the merge in fetchAttendeeSessions.
                UserDataFetcher.fetchUserDetails(context)
                    .flatMap { details -> Single.just(details) }
                    .doAfterSuccess { }
                    .ignoreElement()
                    .onErrorResumeNext { Completable.complete() }
            } else {
                // When forced or offline, the call completes without doing any work.
                Completable.complete()
            }
        }

        /**
         * Syncs the session engagements from the network, or from the local store when
         * the data is cached.
         */
        fun syncSessionEngagements(
            context: Context,
            eventId: String,
            portalId: String,
            forceRefresh: Boolean = false,
            forceObserve: Boolean = true,
            saveToDatabase: Boolean = true
        ): Completable {
            // The user-details key uses the same shape as the event keys, event id followed by
            // portal id.
            val sessionKey = eventId + portalId
            return if (!forceRefresh && NetworkUtil.isConnected(null)) {
                // forceObserve picks a network fetch. Otherwise cached details are loaded, and
                // with no cached details the Completable fails with NoCachedSessionException.
                val source = if (forceObserve) {
                    UserDataFetcher.fetchUserDetails(context, portalId = portalId)
                } else if (UserDataFetcher.hasCachedDetails()) {
                    UserDataFetcher.loadCachedDetails(context, portalId)
                } else {
                    Single.error(NoCachedSessionException())
                }
                // The fetched details are dropped; only completion or failure is passed on, on an
                // IO thread.
                source
                    .flatMap { details -> Single.just(details) }
                    .flatMap { details -> Single.just(details) }
                    .ignoreElement()
                    .subscribeOn(Schedulers.io())
            } else if (BackstageDatabase.getInstance().userDetailsDao().exists(sessionKey)) {
                Completable.fromAction { }
            } else if (!NetworkUtil.isConnected(null)) {
                Completable.complete()
            } else {
                // For example, forceRefresh true, online and no stored row leads to one recursive
                // call with false, which takes the network branch. The recursive call drops
                // forceObserve and saveToDatabase back to their defaults.
                syncSessionEngagements(context, eventId, portalId, false)
            }
        }

        fun refreshRoomMemberState(portalId: String?, eventId: String?) {
            // Precondition: UserSession must hold a room id and a room run; either being null
            // throws here, before any request is built.
            val roomId = UserSession.getRoomId()!!
            val authToken = UserSession.getAuthToken()
            val roomRun = UserSession.getRoomRun()!!
            // The flag is false, and the response is handed to RoomMembersRefresher on success.
            ApiClient.service().getExhibitorMembers(portalId, roomId, authToken, roomRun, false)
                .doOnSuccess { RoomMembersRefresher(it) }
                .subscribe()
        }

        fun fetchOnAirRooms(portalId: String?, eventId: String?) {
            // The auth token is read on every call, so a token refreshed after sign-in is used.
            ApiClient.service().getOnAirRooms(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun removeTableMember(portalId: String?, tableId: String, memberId: String) {
            ApiClient.service().deleteTableMember(portalId, tableId, memberId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Fetches a user profile when it is not stored locally yet.
         */
        fun fetchUserProfile(profileId: String) {
            val database = BackstageDatabase.getInstance()
            // The request is sent only when no profile meta is stored for this profile id, so
            // repeated calls for a stored profile make no request.
            if (database.profileMetasDao().getByProfile(profileId) == null) {
                // The portal and event ids come from the shared EventDetailsResponse, which must
                // already be published.
                ApiClient.service().getConferenceProfileList(
                    EventDetailsResponse.getInstance().portal.id,
                    EventDetailsResponse.getInstance().event.id,
                    profileId,
                    UserSession.getAuthToken()
                ).doOnSuccess { ProfileMetasSaver(database)(it) }
                    .doOnError { }
                    .subscribe()
            }
        }

        fun fetchExhibitors(portalId: String?, eventId: String?) {
            ApiClient.service().getExhibitors(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchModule(portalId: String?, moduleId: String) {
            ApiClient.service().getModule(portalId, moduleId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        /**
         * Loads the attendee sessions from the network, or an empty list when cached or offline.
         */
        fun loadAttendeeSessions(
            context: Context,
            eventId: String,
            portalId: String,
            isAttendee: Boolean,
            forceRefresh: Boolean
        ): Single<List<AttendeeSessionEntity>> {
            // The user-details fetch runs only for its side effects. Every branch, including a
            // failed fetch, emits an empty list, so this Single never fails.
            return if (!forceRefresh && NetworkUtil.isConnected(null)) {
                UserDataFetcher.fetchUserDetails(context)
                    .flatMap { Single.just(emptyList<AttendeeSessionEntity>()) }
                    .doOnSuccess { }
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.io())
            } else {
                Single.just(emptyList())
            }
        }

        fun fetchModuleMembers(portalId: String?, moduleId: String) {
            // The members are saved by SessionRoomMembersSaver. joinSessionRoom calls this after a
            // successful join so the stored list includes the user.
            ApiClient.service().getSessionRoomMembers(portalId, moduleId, UserSession.getAuthToken(), false)
                .doOnSuccess { SessionRoomMembersSaver(it) }
                .doOnError { }
                .subscribe()
        }

        fun fetchExhibitorBooths(portalId: String?, eventId: String?) {
            ApiClient.service().getExhibitorBooths(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchRoomSettings(portalId: String?, eventId: String?) {
            ApiClient.service().getRoomSettings(portalId, UserSession.getPrimaryKey(), UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchNetworkTables(portalId: String?, eventId: String?) {
            ApiClient.service().getNetworkTables(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchSessionSpeakers(portalId: String?, eventId: String?) {
            ApiClient.service().getSessionSpeakers(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchOnAirStatus(portalId: String?, eventId: String?, onairChangeListener: OnAirChangeListener) {
            // The event id goes before the portal id here, and SessionStatusHandler receives both
            // the listener and the response.
            ApiClient.service().getBackstageSessionsStatus(eventId, portalId, UserSession.getAuthToken(), true)
                .doOnSuccess { SessionStatusHandler(onairChangeListener)(it) }
                .subscribe()
        }

        fun fetchSessionPolls(portalId: String?, eventId: String?) {
            ApiClient.service().getSessionRoomPolls(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchSponsors(portalId: String?, eventId: String?) {
            ApiClient.service().getSponsors(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchRoomMembers(portalId: String?, eventId: String?, onairChangeListener: OnAirChangeListener?) {
            ApiClient.service().getRoomMembers(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchChannels(portalId: String?, eventId: String?) {
            ApiClient.service().getChannels(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun sendChannelMessage(
            portalId: String?,
            authToken: String,
            message: ChannelMessage?,
            chatPageListener: ChatPageListener
        ) {
            // This request uses the token passed in rather than UserSession's. subscribe has both
            // consumers, so a failed send is swallowed here.
            ApiClient.service().sendChannelMessage(portalId, authToken, SendMessageRequest(message))
                .doOnSuccess { }
                .subscribe({ }, { })
        }

        fun leaveSession(portalId: String, eventId: String) {
            // Leaves the session the user joined last.
            ApiClient.service().postLeaveSession(
                portalId,
                eventId,
                UserSession.getSessionId(),
                UserSession.getAuthToken()
            ).doOnSubscribe { }
                .doOnError { }
                .subscribe()
        }

        /**
         * The join body mixes the response's fields with the room run from UserSession and the
         * service mode of the current event's engagements.
         */
        fun joinSessionRoom(portalId: String?, response: JoinSessionDetailsResponse) {
            BackstageDatabase.getInstance()
            // Engagements are looked up by the shared instance's event id; when none are stored,
            // mode is null.
            val engagements: EventSessionEngagements? =
                EngagementStore.getEngagements(EventDetailsResponse.getInstance().event.id)
            val body = jsonObjectOf(
                "ruId" to response.ruId,
                "confRole" to response.confRole,
                "mode" to engagements?.serviceMode,
                "profile" to response.profile,
                "id" to response.id,
                "roomRun" to UserSession.getRoomRun(),
                "allowedAccess" to response.allowedAccess,
                "audioState" to response.audioState,
                "videoState" to response.videoState,
                "requestedAccess" to response.requestedAccess
            )
            val memberId = UserSession.getUserId()
            // moduleId must be non-null or this throws before sending. After a successful join,
            // the module's members are fetched again.
            ApiClient.service().publishSessionRoomUserJoin(
                portalId,
                response.moduleId!!,
                memberId,
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { fetchModuleMembers(portalId, response.moduleId!!) }
                .doOnError { }
                .subscribe()
        }

        /**
         * Sends the member's current state; createdTime is the time of this call, in milliseconds.
         */
        fun updateSessionMember(portalId: String?, eventId: String?, response: JoinSessionDetailsResponse) {
            BackstageDatabase.getInstance().onAirRoomMemberDao().getMember(response.profile)
            val engagements: EventSessionEngagements? =
                EngagementStore.getEngagements(EventDetailsResponse.getInstance().event.id)
            // confRole must be numeric text: parseInt throws NumberFormatException before any
            // request, whereas joinSessionRoom sends it as the string.
            val body = jsonObjectOf(
                "profile" to response.profile,
                "id" to response.id,
                "ruId" to response.ruId,
                "confRole" to Integer.parseInt(response.confRole),
                "roomRun" to UserSession.getRoomRun(),
                "allowedAccess" to response.allowedAccess,
                "audioState" to response.audioState,
                "videoState" to response.videoState,
                "requestedAccess" to response.requestedAccess,
                "mode" to engagements?.serviceMode,
                "createdTime" to System.currentTimeMillis()
            )
            // The user id is trimmed before it is used in the request path.
            ApiClient.service().putSessionMember(
                portalId,
                eventId,
                UserSession.getUserId().trim(),
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Joins an exhibitor room, reusing the stored member entry when there is one.
         */
        fun joinExhibitorRoom(
            portalId: String?,
            exhibitorId: String?,
            eventId: String?,
            response: JoinSessionDetailsResponse
        ) {
            // A stored member for this profile supplies id, ruId, profile, confRole and isPinned.
            // Access and audio/video state always come from the response.
            val entity: OnAirRoomMemberEntity? =
                BackstageDatabase.getInstance().onAirRoomMemberDao().getMember(response.profile)
            // Both bodies stamp createdTime with the current time and take mode from the
            // engagements of the eventId passed in.
            val body: JSONObject = if (entity != null) {
                jsonObjectOf(
                    "id" to entity.id,
                    "ruId" to entity.ruId,
                    "profile" to entity.profile,
                    "confRole" to entity.confRole,
                    "roomRun" to UserSession.getRoomRun(),
                    "isPinned" to entity.isPinned,
                    "allowedAccess" to response.allowedAccess,
                    "audioState" to response.audioState,
                    "videoState" to response.videoState,
                    "requestedAccess" to response.requestedAccess,
                    "mode" to EngagementStore.getEngagements(eventId)?.serviceMode,
                    "createdTime" to System.currentTimeMillis()
                )
            } else {
                // With no stored member, confRole is parsed as an integer, so non-numeric text
                // throws before any request is sent.
                jsonObjectOf(
                    "profile" to response.profile,
                    "id" to response.id,
                    "ruId" to response.ruId,
                    "confRole" to Integer.parseInt(response.confRole),
                    "roomRun" to UserSession.getRoomRun(),
                    "allowedAccess" to response.allowedAccess,
                    "audioState" to response.audioState,
                    "videoState" to response.videoState,
                    "requestedAccess" to response.requestedAccess,
                    "mode" to EngagementStore.getEngagements(eventId)?.serviceMode,
                    "createdTime" to System.currentTimeMillis()
                )
            }
            // Room id and room run are asserted after the database read and the body building, so
            // a missing room throws only at this point.
            val roomId = UserSession.getRoomId()!!
            val roomRun = UserSession.getRoomRun()!!
            // After a successful join, the room's member state is reloaded through
            // refreshRoomMemberState.
            ApiClient.service().onAirExhibitorRoomPublishUserJoin(
                portalId,
                roomId,
                roomRun,
                UserSession.getUserId().trim(),
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { refreshRoomMemberState(portalId, eventId) }
                .doOnError { }
                .subscribe()
        }

        /**
         * Leaves the current session and joins the given network table.
         */
        fun joinNetworkTable(
            portalId: String?,
            eventId: String?,
            tables: NetworkTables,
            response: JoinSessionDetailsResponse,
            dataSuccessListener: DataSuccessListener?
        ) {
            // A stored member keeps its own createdTime and roomRun, and requestedAccess is sent
            // as 0. A fresh body uses the session's room run and the response's requestedAccess,
            // and has no mode or createdTime.
            val entity: OnAirRoomMemberEntity? =
                BackstageDatabase.getInstance().onAirRoomMemberDao().getMember(response.profile)
            val body: JSONObject = if (entity != null) {
                jsonObjectOf(
                    "id" to entity.id,
                    "ruId" to entity.ruId,
                    "profile" to entity.profile,
                    "confRole" to entity.confRole,
                    "createdTime" to entity.createdTime,
                    "roomRun" to entity.roomRun,
                    "isPinned" to entity.isPinned,
                    "allowedAccess" to response.allowedAccess,
                    "audioState" to response.audioState,
                    "videoState" to response.videoState,
                    "requestedAccess" to 0
                )
            } else {
                jsonObjectOf(
                    "profile" to response.profile,
                    "id" to response.id,
                    "ruId" to response.ruId,
                    "confRole" to response.confRole,
                    "roomRun" to UserSession.getRoomRun(),
                    "allowedAccess" to response.allowedAccess,
                    "audioState" to response.audioState,
                    "videoState" to response.videoState,
                    "requestedAccess" to response.requestedAccess
                )
            }
            // andThen sends the table join only after the leave completes, so a failed leave skips
            // the join. portalId!! inside doOnSuccess throws there when it is null, and the error
            // goes to the error path.
            ApiClient.service().postLeaveSession(portalId, eventId, UserSession.getSessionId(), UserSession.getAuthToken())
                .andThen(
                    ApiClient.service().publishNetworkTableUserJoin(
                        portalId,
                        tables.id,
                        UserSession.getUserId().trim(),
                        body.toRequestBody(),
                        UserSession.getAuthToken()
                    )
                )
                .doOnSuccess { NetworkTableJoiner(portalId!!, tables, response)(it) }
                .doOnError { }
                .subscribe()
        }

        /**
         * Removes an existing reaction on a question, or adds a new one.
         */
        fun toggleQuestionReaction(
            portalId: String,
            question: OnAirRoomQuestions,
            isLike: Boolean,
            reactions: OnAirRoomQnReactions?,
            reactionListener: ReactionListener
        ) {
            // An existing reaction (non-null, with an id) is removed; otherwise a new one is
            // posted, so repeated calls alternate between remove and add.
            if (reactions != null && reactions.id != null) {
                // The "EXHIBITORS" module uses the exhibitor endpoints, which also need the room
                // run; any other module uses the session endpoints.
                if (UserSession.getCurrentModule() == "EXHIBITORS") {
                    val roomId = UserSession.getRoomId()!!
                    val roomRun = UserSession.getRoomRun()!!
                    ApiClient.service().removeExhibitorQuestionReaction(
                        portalId,
                        roomId,
                        roomRun,
                        reactions.id,
                        UserSession.getAuthToken()
                    ).doOnSuccess { QnReactionUpdater(reactions, isLike, portalId, question, reactionListener)(it) }
                        .doOnError { }
                        .subscribe()
                } else {
                    val roomId = UserSession.getRoomId()!!
                    ApiClient.service().removeSessionQuestionReaction(portalId, roomId, reactions.id, UserSession.getAuthToken())
                        .doOnSuccess { QnReactionUpdater(reactions, isLike, portalId, question, reactionListener)(it) }
                        .doOnError { }
                        .subscribe()
                }
            } else {
                // reactionType is 1 for a like and 0 otherwise; createdBy is the question's
                // creator and onAirRoomQuestion is its id.
                val reaction = jsonObjectOf(
                    "reactionType" to if (isLike) 1 else 0,
                    "createdBy" to question.createdBy,
                    "onAirRoomQuestion" to question.id
                )
                // The reaction is wrapped under "onAirRoomQnReaction" before it is turned into a
                // request body.
                val body = jsonObjectOf("onAirRoomQnReaction" to reaction).toRequestBody()
                if (UserSession.getCurrentModule() == "EXHIBITORS") {
                    val roomId = UserSession.getRoomId()!!
                    val roomRun = UserSession.getRoomRun()!!
                    // After a successful post, the exhibitor path refreshes through
                    // QnReactionRefresher and the session path through QnReactionFetcher.
                    ApiClient.service().reactToExhibitorQuestion(portalId, roomId, roomRun, body, UserSession.getAuthToken())
                        .doOnSuccess { QnReactionRefresher(reactionListener)(it) }
                        .doOnError { }
                        .subscribe()
                } else {
                    val roomId = UserSession.getRoomId()!!
                    ApiClient.service().reactToSessionQuestion(portalId, roomId, body, UserSession.getAuthToken())
                        .doOnSuccess { QnReactionFetcher(reactionListener)(it) }
                        .doOnError { }
                        .subscribe()
                }
            }
        }

        fun addInterestedExhibitor(portalId: String, eventId: String, exhibitorId: String) {
            // createdBy and createdTime are sent as null; the event and exhibitor ids fill the
            // other two fields.
            val interestedExhibitor = jsonObjectOf(
                "createdBy" to null,
                "createdTime" to null,
                "event" to eventId,
                "exhibitor" to exhibitorId
            )
            // The record is wrapped under "interestedExhibitor", and InterestedExhibitorSaver
            // receives the response on success.
            val body = jsonObjectOf("interestedExhibitor" to interestedExhibitor)
            ApiClient.service().postInterestedExhibitor(
                portalId,
                eventId,
                exhibitorId,
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { InterestedExhibitorSaver(it) }
                .doOnError { }
                .subscribe()
        }

        fun removeInterestedExhibitor(portalId: String, eventId: String, exhibitorId: String) {
            // The exhibitor id goes before the event id here, the reverse of the order in the
            // post. On success the cached item for exhibitorId is removed.
            ApiClient.service().deleteInterestedExhibitor(portalId, exhibitorId, eventId, UserSession.getAuthToken())
                .doOnSuccess { CachedItemRemover(exhibitorId)(it) }
                .doOnError { }
                .subscribe()
        }

        fun fetchSessionRoom(
            portalId: String?,
            eventId: String,
            moduleId: String?,
            sessionId: String?,
            dataSuccessListener: DataSuccessListener?
        ) {
            ApiClient.service().getSessionRoom(portalId, moduleId, sessionId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun updateParticipantStatus(portalId: String?, participantId: String?, status: String?, exhibitorId: String?) {
            ApiClient.service().putParticipantStatus(portalId, exhibitorId, participantId, status, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchModuleRoom(
            portalId: String?,
            eventId: String?,
            moduleId: String,
            dataSuccessListener: DataSuccessListener?
        ) {
            ApiClient.service().getModuleRoom(portalId, moduleId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun updateModuleState(portalId: String?, moduleId: String) {
            // The state flag is fixed at false.
            ApiClient.service().putModuleState(portalId, moduleId, UserSession.getAuthToken(), false)
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchNetworkTable(
            portalId: String?,
            eventId: String?,
            networkTableId: String,
            dataSuccessListener: DataSuccessListener?
        ) {
            ApiClient.service().getNetworkTable(portalId, networkTableId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Shares the user's contact details with an exhibitor.
         */
        fun shareContactWithExhibitor(portalId: String, eventId: String, exhibitorId: String) {
            val database = BackstageDatabase.getInstance()
            // Both lookups use the key event id followed by portal id, and both are asserted
            // non-null, so a user with no stored profile or details throws before any request.
            val entity: UserProfileEntity = database.userProfileDao().getUserProfile(eventId + portalId)!!
            val userDetails = database.userDetailsDao().getUserDetails(eventId + portalId)!!
            // The name, phone, designation and company come from the profile; only the email comes
            // from the user details.
            val userContact = jsonObjectOf(
                "firstName" to entity.name,
                "lastName" to entity.lastName,
                "email" to userDetails.email,
                "contactNumber" to entity.phoneNumber,
                "designation" to entity.designation,
                "company" to entity.company
            )
            val body = jsonObjectOf("userContact" to userContact)
            // The contact is wrapped under "userContact", and a fixed 0 is passed as the fourth
            // argument.
            ApiClient.service().postSiteExhibitorLead(
                portalId,
                eventId,
                exhibitorId,
                0,
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { }
                .subscribe()
        }

        fun fetchSessionQuestions(portalId: String?, eventId: String?) {
            ApiClient.service().getSessionRoomQuestions(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchExhibitorQuestions(portalId: String?, eventId: String?) {
            // Exhibitor questions are scoped by UserSession's room run, which may be null here
            // because it is not asserted.
            ApiClient.service().getExhibitorQuestions(portalId, eventId, UserSession.getRoomRun(), UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchChatChannel(
            portalId: String,
            eventId: String,
            userProfileId: String,
            chatPageListener: ChatPageListener
        ) {
            ApiClient.service().getChatChannel(portalId, eventId, userProfileId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun addExhibitorMember(portalId: String?, memberId: String, eventId: String?, exhibitorId: String?) {
            val body = jsonObjectOf("member" to memberId).toRequestBody()
            ApiClient.service().postExhibitorMember(portalId, eventId, exhibitorId, body, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun removeExhibitorParticipant(portalId: String?, eventId: String?, participantId: String?) {
            ApiClient.service().deleteExhibitorParticipant(portalId, participantId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun addStageMember(portalId: String?, memberId: String, moduleId: String?) {
            val body = jsonObjectOf("member" to memberId).toRequestBody()
            ApiClient.service().postStageMember(portalId, moduleId, body, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun updateExhibitorParticipant(portalId: String?, participant: ExhibitorParticipant) {
            val exhibitorParticipant = jsonObjectOf(
                "status" to Integer.parseInt(participant.status),
                "lastModifiedBy" to participant.lastModifiedBy,
                "createdTime" to participant.createdTime,
                "lastModifiedTime" to participant.lastModifiedTime,
                "roomRun" to participant.roomRun,
                "exhibitor" to participant.exhibitor,
                "createdBy" to participant.createdBy
            )
            val body = jsonObjectOf("exhibitorParticipant" to exhibitorParticipant)
            ApiClient.service().updateExhibitorParticipant(
                portalId,
                participant.id,
                body.toRequestBody(),
                UserSession.getAuthToken()
            ).doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun removeStageMember(portalId: String?, memberId: String, moduleId: String?) {
            val body = jsonObjectOf("member" to memberId).toRequestBody()
            ApiClient.service().deleteStageMember(portalId, moduleId, body, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchSessionMessages(portalId: String?, eventId: String?) {
            ApiClient.service().getSessionMessages(portalId, eventId, UserSession.getAuthToken(), 0)
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun inviteStageMember(portalId: String?, memberId: String, moduleId: String?) {
            val body = jsonObjectOf("member" to memberId).toRequestBody()
            ApiClient.service().putStageMember(portalId, moduleId, body, UserSession.getAuthToken(), true)
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchRoomState(portalId: String?, eventId: String?, onairChangeListener: OnAirChangeListener) {
            // Requires a room id in UserSession; a missing one throws before any request.
            val roomId = UserSession.getRoomId()!!
            ApiClient.service().getRoomState(portalId, roomId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchExhibitorParticipants(portalId: String?, eventId: String?) {
            ApiClient.service().getExhibitorParticipants(portalId, eventId, UserSession.getAuthToken(), false)
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchPolls(portalId: String?, eventId: String?) {
            ApiClient.service().getPolls(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Clears the stored network tables and fetches them again.
         */
        fun refreshNetworkTables(portalId: String?, eventId: String?) {
            // The stored tables are deleted on the calling thread before the request starts, so
            // they stay empty until the response arrives, and remain empty if it fails.
            val networkTableDao: NetworkTableDao = BackstageDatabase.getInstance().networkTableDao()
            networkTableDao.deleteAll()
            // Only the networkTables list of the response is inserted.
            ApiClient.service().getNetworkTables(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { networkTableDao.insertAll(it.networkTables) }
                .subscribe()
        }

        fun fetchHandouts(portalId: String?, eventId: String?) {
            ApiClient.service().getHandouts(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchChatMessages(
            wmsChatId: String,
            liveEventId: String,
            refresh: Boolean = true,
            beforeId: String? = null,
            afterId: String? = null,
            loadMore: Boolean = false,
            onSuccess: (List<Msg>) -> Unit = { }
        ) {
            // The portal comes from the shared EventDetailsResponse; beforeId and afterId are
            // passed through as they are, including null.
            ApiClient.service().getChatTranscript(
                wmsChatId,
                EventDetailsResponse.getInstance().portal.id,
                liveEventId,
                beforeId,
                afterId,
                UserSession.getAuthToken()
            ).doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Refreshes the data of the current on-air module type.
         */
        fun refreshModuleData(portalId: String?, eventId: String?, onairChangeListener: OnAirChangeListener) {
            // Only "NETWORKING", "EXHIBITORS" and "SESSIONS" send a request; any other module,
            // including null, does nothing.
            when (UserSession.getCurrentModule()) {
                "NETWORKING" -> ApiClient.service().getNetworkingModule(portalId, eventId, UserSession.getAuthToken())
                    .doOnSuccess { }
                    .subscribe()
                "EXHIBITORS" -> ApiClient.service().getExhibitorModule(portalId, eventId, UserSession.getAuthToken())
                    .doOnSuccess { }
                    .subscribe()
                "SESSIONS" -> ApiClient.service().getSessionModule(portalId, eventId, UserSession.getAuthToken())
                    .doOnSuccess { }
                    .subscribe()
            }
        }

        fun fetchCountries() {
            // Needs no event, portal or token: the country metadata is requested by the key
            // "country".
            ApiClient.service().getCountryMeta("country")
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * The exhibitors, categories and tags are three independent requests, with no order among
         * their responses.
         */
        fun fetchExpoData(context: Context, eventId: String?, portalId: String?) {
            fetchExhibitors(portalId, eventId)
            ApiClient.service().getExhibitorCategories(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
            ApiClient.service().getExhibitorTags(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }

        fun fetchEventStatus(
            portalId: String?,
            eventId: String?,
            authToken: String,
            onairChangeListener: OnAirChangeListener
        ) {
            // This request uses the token passed in rather than UserSession's.
            ApiClient.service().getEventStatus(portalId, eventId, authToken)
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchLiveStatus(portalId: String?, eventId: String?, onairChangeListener: OnAirChangeListener) {
            ApiClient.service().getLiveStatus(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Clears the stored session engagement data and fetches it again.
         */
        fun refreshSessionEngagements(portalId: String, eventId: String, onairChangeListener: OnAirChangeListener) {
            // The engagement, poll and question tables are emptied on the calling thread before
            // the request, so they stay empty if it fails.
            val database = BackstageDatabase.getInstance()
            database.sessionEngagementDao().deleteAll()
            database.sessionPollDao().deleteAll()
            database.sessionQuestionDao().deleteAll()
            ApiClient.service().getSessionEngagements(portalId, eventId, UserSession.getAuthToken(), System.currentTimeMillis())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun fetchLounges(portalId: String?, eventId: String?) {
            ApiClient.service().getLounges(portalId, eventId, UserSession.getAuthToken())
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        fun syncRoomInBackground(portalId: String?, eventId: String?) {
            val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
            scope.launch { }
        }

        fun setExhibitorFavourite(portalId: String?, exhibitorId: String, isFavourite: Boolean) {
            ApiClient.service().putExhibitorFavourite(portalId, exhibitorId, UserSession.getAuthToken(), isFavourite)
                .doOnSuccess { }
                .doOnError { }
                .subscribe()
        }

        /**
         * Sends an empty JSON body and takes room id and room run from UserSession, both asserted.
         * The four-argument overload below takes the room run explicitly and sends the member id.
         */
        fun leaveExhibitorRoom(portalId: String?, eventId: String?, exhibitorId: String?) {
            val roomId = UserSession.getRoomId()!!
            val roomRun = UserSession.getRoomRun()!!
            ApiClient.service().postExhibitorUserLeft(portalId, roomId, roomRun, JSONObject().toRequestBody(), UserSession.getAuthToken())
                .doOnSuccess { }
                .subscribe()
        }
            /**
         * Fetches the event's details and stores them, making (eventId, portalId) the current
         * event first when it is not; with [withSessions] the user's schedule in the event is
         * refreshed after them. The stored details become EventDetailsResponse's instance.
         */
        @JvmStatic
        @JvmOverloads
        fun refreshEvent(
            context: Context,
            eventId: String,
            portalId: String,
            forceRefresh: Boolean = false,
            withSessions: Boolean = false
        ): Completable {
            // Each call builds its own repository, so forceRefresh never leaks between calls.
            val repository = repositoryFor(context, eventId, portalId)
            // Set before subscribing, because fetchEventDetails and saveEventDetails read it.
            repository.forceRefresh = forceRefresh
            // Nothing runs until the Completable is subscribed. The EventDataContainer is dropped,
            // and only completion or failure remains.
            val details = repository.observeEventDetails().ignoreElement()
            // The session refresh is subscribed only after the details are stored, and it uses a
            // second fresh repository with the same forceRefresh; a failed details load skips it.
            return if (withSessions) details.andThen(refreshSessions(context, eventId, portalId, forceRefresh)) else details
        }

        /** Refreshes and stores the user's schedule (attendee sessions) in the event. */
        @JvmStatic
        @JvmOverloads
        fun refreshSessions(context: Context, eventId: String, portalId: String, forceRefresh: Boolean = false): Completable {
            // Uses a fresh repository, so this call never sees the forceRefresh value of an
            // earlier refreshEvent.
            val repository = repositoryFor(context, eventId, portalId)
            repository.forceRefresh = forceRefresh
            // The list is dropped; only completion or failure is passed on.
            return repository.fetchAttendeeSessions(context, eventId, portalId).ignoreElement()
        }

        /**
         * The event's details: the ones in memory when [useStored] and they are this event's,
         * else fetched and stored as by [refreshEvent].
         */
        @JvmStatic
        @JvmOverloads
        fun loadEvent(
            context: Context,
            eventId: String,
            portalId: String,
            useStored: Boolean = true,
            forceRefresh: Boolean = false
        ): Single<EventDetailsResponse> {
            // The in-memory details are reused only when both ids match. For example, stored E1/P1
            // asked for E1/P2 triggers a refetch.
            val stored = EventDetailsResponse.getInstanceOrNull()
            if (useStored && stored != null && stored.event.id == eventId && stored.portal.id == portalId) {
                return Single.just(stored)
            }
            // The supplier runs after completion and returns the instance saveEventDetails just
            // published, because isReadOnly is false.
            return refreshEvent(context, eventId, portalId, forceRefresh)
                .toSingle { EventDetailsResponse.getInstance() }
        }

        /**
         * Fetches the status of the event's sessions and stores their engagements (live rooms),
         * replacing the event's stored ones; EngagementStore reads them.
         */
        @JvmStatic
        fun syncSessionStatus(eventId: String, portalId: String): Completable =
            ApiClient.service().getBackstageSessionsStatus(eventId, portalId, UserSession.getAuthToken(), true)
                .doOnSuccess { status ->
                    BackstageDatabase.getInstance().sessionEngagementDao()
                        .replaceAll(status.eventSessionEngagements, eventId)
                }
                .ignoreElement()

        /**
         * A repository for the event, made the current one (EventData) when it is not; after
         * storing the details it syncs the sessions' status, and a failed sync is dropped.
         */
        private fun repositoryFor(context: Context, eventId: String, portalId: String): EventRepository {
            // The ids are compared with the singleton's current ones; the builder is called only
            // when either differs.
            val current = EventData.getInstance()
            if (current.eventId != eventId || current.portalId != portalId) {
                current.newBuilder().setEventId(eventId).setPortalId(portalId).build()
            }
            // This lambda is the follow-up sync that saveEventDetails subscribes to.
            // onErrorComplete turns a failed status fetch into completion, and subscribeOn moves
            // it onto an IO thread.
            return EventRepository(context, EventDataSource {
                syncSessionStatus(eventId, portalId).onErrorComplete().subscribeOn(Schedulers.io())
            })
        }

        /**
         * Fetches the members of [exhibitorId]'s booth and stores them in place of the ones
         * stored, so that whether the user staffs that booth can be looked up
         * (exhibitorMemberDao().find). A failed fetch leaves the stored members as they are.
         * [onFetched] runs (on a background thread) once the members are stored.
         */
        @JvmStatic
        @JvmOverloads
        fun fetchExhibitorMembership(portalId: String, eventId: String, exhibitorId: String, onFetched: () -> Unit = {}) {
            // The request runs on an IO thread, and the stored members are replaced only inside
            // the success consumer.
            ApiClient.service().getExhibitorBoothMembers(portalId, exhibitorId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    BackstageDatabase.getInstance().exhibitorMemberDao().replaceMembers(
                        exhibitorId,
                        response.boothMembers.map { ExhibitorMemberEntity.of(exhibitorId, it) }
                    )
                    // Runs only after replaceMembers returns; a failed fetch goes to the empty
                    // error consumer, so onFetched is not called.
                    onFetched()
                }, { })
        }

        /** The live room's listener: the screen that joined the room, told of the room's WMS events. */
        @Volatile
        var roomCallbacks: OnAirRoomCallbacks? = null

        /** The screen that hears the session's and the event's WMS messages (chat, session status). */
        @Volatile
        var chatCallback: ChatCallback? = null

        /** Makes [callbacks] the listener of the event's live room (the WMS room messages go to it). */
        fun subscribeRoom(portalId: String, eventId: String, callbacks: OnAirRoomCallbacks) {
            // Replaces any earlier listener, so only one room listener is held at a time.
            roomCallbacks = callbacks
        }

        /** Adds the user to the current session room's chat (addMyself) and listens to it. */
        fun subscribeSession(portalId: String, eventId: String, callback: ChatCallback) {
            // Replaces the shared chat listener, which subscribeEvent and subscribeChat also
            // replace, so the last caller of the three holds it.
            chatCallback = callback
            // The callback is registered with chatDroplet before the module check, so it is
            // registered even when no request follows.
            UserSession.chatDroplet.registerCallback(ChatCallbackHolder(callback))
            // Without a session module id, the method returns here and sends no addMyself request.
            val moduleId = UserSession.getSessionModuleId() ?: return
            // The request runs on an IO thread, and its failure is swallowed.
            ApiClient.service().addMyselfToSessionRoomChat(portalId, moduleId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Listens to the event's WMS messages (session status, announcements). */
        fun subscribeEvent(eventId: String, portalId: String, callback: ChatCallback) {
            // Only replaces the shared chat listener; no request is sent.
            chatCallback = callback
        }

        /** Joins all of the event's chats (joinAllChat) and listens to them. */
        fun subscribeChat(portalId: String, eventId: String, callback: ChatCallback) {
            chatCallback = callback
            // The body as DirectChatsSender sends it: the event and session sid under "chatInfo".
            val chatInfo = jsonObjectOf("event" to eventId, "sid" to UserSession.getSessionId())
            // The chat info is wrapped under "chatInfo"; the request runs on an IO thread, and its
            // failure is swallowed.
            ApiClient.service().joinAllChat(portalId, jsonObjectOf("chatInfo" to chatInfo).toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /**
         * Fetches and stores the event's details (the shared EventDetailsResponse). The session
         * header is the stored token; [requestTag] only names the request.
         */
        fun fetchEventDetails(portalId: String, eventId: String, requestTag: String, context: Context) {
            // Runs refreshEvent with forceRefresh false and no session refresh; any failure is
            // swallowed.
            refreshEvent(context, eventId, portalId).subscribeOn(Schedulers.io()).subscribe({ }, { })
        }

        /** Fetches the status of the event's sessions and stores their engagements. */
        fun fetchSessions(portalId: String, eventId: String) {
            // The event id goes before the portal id; the stored engagements are replaced on an IO
            // thread.
            ApiClient.service().getBackstageSessionsStatus(eventId, portalId, UserSession.getAuthToken(), true)
                .subscribeOn(Schedulers.io())
                .subscribe({ status ->
                    BackstageDatabase.getInstance().sessionEngagementDao()
                        .replaceAll(status.eventSessionEngagements, eventId)
                    // The live room keeps the sessions with their status; status pushes update it.
                    status.sessions?.let { NetworkTablesStore.sessions = ArrayList(it) }
                }, { })
        }

        /** Fetches the user's session registrations into NetworkTablesStore.sessionRegistrations. */
        fun fetchSessionRegistrations(portalId: String, eventId: String) {
            // The response is handed to SessionRegistrationsCallback; a failure is swallowed.
            ApiClient.service().getSessionRegistrations(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ SessionRegistrationsCallback(it) }, { })
        }

        /**
         * Refreshes the tracks: they come with the event's details (public/site), which are
         * fetched again and become the shared EventDetailsResponse.
         */
        fun fetchTracks(portalId: String, eventId: String) {
            // The shared instance is replaced directly, with no database write and no update of
            // UserSession's primary key, unlike saveEventDetails.
            ApiClient.service().getSiteDetails(UserSession.getAuthToken(), eventId, portalId, 1, System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe({ EventDetailsResponse.setInstance(it) }, { })
        }

        /** Fetches the speakers of the event's sessions. */
        fun fetchSpeakers(portalId: String, eventId: String) = fetchSessionSpeakers(portalId, eventId)

        /** Fetches the members active in the event's rooms. */
        fun fetchActiveMembers(portalId: String, eventId: String) = fetchRoomMembers(portalId, eventId, null)

        /** Fetches the signed-in user's details in the event (public/self) and stores them. */
        fun fetchUserProfile(context: Context, eventId: String, portalId: String) {
            // Unlike fetchUserProfile(profileId), this overload fetches the signed-in user's own
            // details through UserDataFetcher.
            UserDataFetcher.fetchUserDetails(context, eventId, portalId)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Fetches the user's preferences in the event and stores them in place of the stored ones. */
        fun fetchUserPreferences(portalId: String, eventId: String) {
            // UserPreferencesSaver receives the response; a failure leaves the stored preferences
            // as they are.
            ApiClient.service().getEventUserPreferences(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ UserPreferencesSaver(it) }, { })
        }

        /** Fetches which ticket classes may join which sessions, into NetworkTablesStore. */
        fun fetchSessionJoinInfo(portalId: String, eventId: String, userId: String, sessionId: String) {
            // The lookups are copied into a new ArrayList before they replace the store's list.
            ApiClient.service().getSessionTicketDetails(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ NetworkTablesStore.sessionTicketClassLookups = ArrayList(it.sessionTicketClassLookups) }, { })
        }

        /** Fetches a member's full profile meta in the current event and stores it. */
        fun fetchProfileMeta(profileId: String) {
            // The portal and event come from the shared instance. Profile metas are saved only
            // when the response has them; null skips the save.
            val details = EventDetailsResponse.getInstance()
            ApiClient.service().getConferenceProfileMeta(details.portal.id, details.event.id, profileId, UserSession.getAuthToken(), true)
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> response.profileMetas?.let { ProfileMetasSaver(BackstageDatabase.getInstance())(it) } }, { })
        }

        /** The host's backstage view: the sessions' status with their engagements. */
        fun fetchBackstageData(portalId: String, eventId: String) = fetchSessions(portalId, eventId)

        /** Empties what the venue loaded before the event is loaded again. */
        fun clearCache() = NetworkTablesStore.reset()

        /** Joins the network table (see [joinNetworkTable]). */
        fun joinNetworkRoom(
            portalId: String,
            eventId: String,
            table: NetworkTables,
            response: JoinSessionDetailsResponse,
            callbacks: NetworkTableCallbacks
        ) = joinNetworkTable(portalId, eventId, table, response, callbacks as? DataSuccessListener)

        /** Publishes the user's join to the 1:1 meeting's room. */
        fun joinMeetingRoom(portalId: String, meetingId: String, response: JoinSessionDetailsResponse) {
            // The join body has the same fields as a fresh network-table join; the user id is sent
            // untrimmed.
            val body = jsonObjectOf(
                "id" to response.id,
                "ruId" to response.ruId,
                "profile" to response.profile,
                "confRole" to response.confRole,
                "roomRun" to UserSession.getRoomRun(),
                "allowedAccess" to response.allowedAccess,
                "audioState" to response.audioState,
                "videoState" to response.videoState,
                "requestedAccess" to response.requestedAccess
            )
            // The request runs on an IO thread, and its failure is swallowed.
            ApiClient.service().publishAppointmentUserJoin(portalId, meetingId, UserSession.getUserId(), body.toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Tells the session room that member [memberId] left it; the others are notified. */
        fun leaveSessionRoom(portalId: String, memberId: String?, moduleId: String) {
            // The member id, which may be null, is sent as "id" in the body.
            ApiClient.service().postSessionRoomUserLeft(portalId, moduleId, jsonObjectOf("id" to memberId).toRequestBody(), UserSession.getAuthToken(), true)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Tells the exhibitor's room (run [roomRun]) that member [memberId] left it. */
        fun leaveExhibitorRoom(portalId: String, memberId: String?, exhibitorId: String, roomRun: String) {
            // The exhibitor id goes where the three-argument overload sends UserSession's room id.
            ApiClient.service().postExhibitorUserLeft(portalId, exhibitorId, roomRun, jsonObjectOf("id" to memberId).toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Tells the network table that member [memberId] left it. */
        fun leaveNetworkRoom(portalId: String, memberId: String?, tableId: String) {
            // The member id, which may be null, is sent as "id" in the body.
            ApiClient.service().postNetworkTableUserLeft(portalId, tableId, jsonObjectOf("id" to memberId).toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Ends the 1:1 meeting [meetingId]. */
        fun endAppointment(portalId: String, eventId: String, meetingId: String) {
            // The meeting id goes before the event id here.
            ApiClient.service().endUserMeeting(portalId, meetingId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Tells the 1:1 meeting's room that member [memberId] left it. */
        fun leaveMeetingRoom(portalId: String, memberId: String?, meetingId: String) {
            // The member id, which may be null, is sent as "id" in the body.
            ApiClient.service().postUserAppointmentLeft(portalId, meetingId, jsonObjectOf("id" to memberId).toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        /** Fetches the user's details in the event again (after a profile change) and stores them. */
        fun syncUserProfile(context: Context, eventId: String, portalId: String): Completable =
            UserDataFetcher.fetchUserDetails(context, eventId, portalId).ignoreElement()

        /**
         * Asks for the event's expo licence (expoMeta) and tells [callback] through
         * [BoothMetaHandler]; a failed request counts as no licence ([BoothFailureHandler]). Both
         * go on to [observeOnAirChanges].
         */
        fun fetchBoothMeta(portalId: String, eventId: String, callback: BoothCallback) {
            // Success goes to BoothMetaHandler and failure to BoothFailureHandler, both built with
            // the same portal, event and callback.
            ApiClient.service().getConferenceBoothMeta(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ BoothMetaHandler(portalId, eventId, callback)(it) }, { BoothFailureHandler(portalId, eventId, callback)(it) })
        }

        /**
         * Fetches the event's live expo (exhibitors, booth materials …, stored by
         * [ExpoDataSyncCallback], which tells [callback]) and its conference settings (stored by
         * [ConferenceSettingsSaver], which tells [callback] too).
         */
        fun observeOnAirChanges(portalId: String, eventId: String, callback: BoothCallback) {
            // One database handle is shared by the expo sync callback.
            val database = BackstageDatabase.getInstance()
            // The current time in milliseconds is passed with the request; a failure goes to
            // ExpoSyncErrorHandler.
            ApiClient.service().getEventLiveData(portalId, eventId, UserSession.getAuthToken(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe({ ExpoDataSyncCallback(database, callback)(it) }, { ExpoSyncErrorHandler(it) })
            // This request is independent of the expo request, so the two responses, and the
            // callback calls they make, can come in either order.
            ApiClient.service().getEventConfSettings(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .subscribe({ ConferenceSettingsSaver(callback)(it) }, { })
        }
    }

    /** Fetches and stores the event's details, giving the stored site data. */
    fun load(): Single<EventLoadResult> =
        observeEventDetails().map { EventLoadResult(EventDetailsResponse.getInstance()) }
}

/** What [EventRepository.load] gives: the event's site data as stored. */
class EventLoadResult(val siteData: EventDetailsResponse)

/**
 * The follow-up sync for a screen's event: after its details are stored, the status of its
 * sessions is fetched; a failed sync is dropped.
 */
fun BaseEventActivity.cacheOptions(): EventDataSource {
    /**
     * Both ids are asserted when the source is built, not when it runs, so a screen without them
     * throws here.
     */
    val eventId = getEventId()!!
    val portalId = getPortalId()!!
    /**
     * Same follow-up as in repositoryFor: the status sync runs on an IO thread, and its failure
     * becomes completion.
     */
    return EventDataSource {
        EventRepository.syncSessionStatus(eventId, portalId).onErrorComplete().subscribeOn(Schedulers.io())
    }
}
