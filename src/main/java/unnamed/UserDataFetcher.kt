package unnamed

import android.content.Context
import com.zoho.backstage.model.EventData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.attendeeSession.AttendeeSessionEntity
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse
import com.zoho.backstage.room.entities.eventUser.EventUserEntity
import com.zoho.backstage.room.entities.exhibitorMember.ExhibitorMemberEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Fetches the signed-in user's data in an event from the backend and stores it: the user's
 * details and roles (public/self) and the sessions in the user's schedule (userSessions). The
 * stored rows are keyed by event id followed by portal id, with no separator. With the details it
 * stores the user's profile and booth in the event ([EventUserEntity]).
 */
object UserDataFetcher {

    /**
     * The user's scheduled sessions in the event. With [fromNetwork] they are fetched (and, with
     * [store], replace the event's stored rows); without it the stored rows are read.
     */
    @JvmStatic
    fun fetchSessionList(
        context: Context,
        fromNetwork: Boolean,
        store: Boolean,
        eventId: String,
        portalId: String
    ): Single<AttendeeSessionList> {
        val dao = BackstageDatabase.getInstance().attendeeSessionDao()
        if (!fromNetwork) {
            return Single.fromCallable { AttendeeSessionList(dao.findByEvent(eventId)) }
        }
        return ApiClient.service().getUserSchedule(portalId, eventId, UserSession.getAuthToken())
            .map { responses ->
                val sessions = responses.map { it.transform() }
                if (store) {
                    dao.replaceAll(sessions, eventId)
                }
                AttendeeSessionList(sessions)
            }
    }

    /**
     * Fetches the user's details in the event (the current event's ids where none are given),
     * stores them and makes them the current [UserDetailsEntity.instance].
     */
    @JvmStatic
    @JvmOverloads
    fun fetchUserDetails(
        context: Context,
        eventId: String? = null,
        portalId: String? = null
    ): Single<UserDetailsEntity> {
        val event = eventId ?: EventData.getInstance().eventId
        val portal = portalId ?: EventData.getInstance().portalId
        return ApiClient.service()
            .getSelfUserDetails(System.currentTimeMillis(), event, portal, UserSession.getAuthToken())
            .map { response ->
                val details = response.transform(event + portal)
                // The user's own profile is stored with the details, as UserDetailsLoader does.
                response.userProfiles?.firstOrNull()?.let { BackstageDatabase.getInstance().userProfileDao().insert(it.transform()) }
                BackstageDatabase.getInstance().userDetailsDao().insert(details)
                UserDetailsEntity.instance = details
                details
            }
            .flatMap { details -> storeEventUser(details, event, portal).toSingleDefault(details) }
    }

    /**
     * Stores the user's [EventUserEntity] in the event: the user's profile and, for a booth
     * member, the exhibitor whose booth the user staffs, as the exhibitorDetails call names the
     * caller's booth (My Leads reads both), with that booth's members. A failed booth lookup stores the row without an
     * exhibitor.
     */
    @JvmStatic
    fun storeEventUser(details: UserDetailsEntity, eventId: String, portalId: String): Completable {
        val booth: Maybe<ExhibitorDetailsResponse> = if (details.isBoothMember) {
            rxMaybe<ExhibitorDetailsResponse> {
                ApiClient.service().getExhibitorDetails(portalId, eventId, UserSession.getAuthToken(), false)
            }.onErrorComplete()
        } else {
            Maybe.empty()
        }
        return booth
            .map { response ->
                val exhibitorId = response.exhibitorInfo.exhibitor
                BackstageDatabase.getInstance().exhibitorMemberDao().replaceMembers(
                    exhibitorId,
                    response.boothMembers.map { ExhibitorMemberEntity.of(exhibitorId, it) }
                )
                // The user's own member row names the user's profile in the booth's event.
                val member = response.boothMembers.firstOrNull { it.email.equals(details.email, ignoreCase = true) }
                EventUserEntity(
                    details.primaryKey,
                    details.userProfile ?: member?.userProfile.orEmpty(),
                    response.exhibitorInfo.exhibitor.ifEmpty { null }
                )
            }
            .toSingle(EventUserEntity(details.primaryKey, details.userProfile.orEmpty()))
            .doOnSuccess { BackstageDatabase.getInstance().eventUserDao().insert(it) }
            .ignoreElement()
    }

    /** True when the user's details in the current event are loaded. */
    @JvmStatic
    fun hasCachedDetails(): Boolean = UserDetailsEntity.instance != null

    /**
     * The loaded details, else the stored ones of the current event in [portalId]; fails with
     * [NoCachedSessionException] when neither is there.
     */
    @JvmStatic
    fun loadCachedDetails(context: Context, portalId: String?): Single<UserDetailsEntity> =
        Single.fromCallable {
            val key = EventData.getInstance().eventId + (portalId ?: EventData.getInstance().portalId)
            UserDetailsEntity.instance
                ?: BackstageDatabase.getInstance().userDetailsDao().getUserDetails(key)
                ?: throw NoCachedSessionException()
        }
}

/** The sessions in the user's schedule, as [UserDataFetcher.fetchSessionList] gives them. */
class AttendeeSessionList(private val sessions: List<AttendeeSessionEntity>) {

    fun getSessions(): List<AttendeeSessionEntity> = sessions
}
