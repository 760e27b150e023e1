package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.zoho.backstage.PortalApplication
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The signed-in user and the state of the virtual venue the user is in.
 *
 * What outlives the process (the site session id from sign-in, the user's email, mobile, ticket,
 * ids, language, time zone and portal domain) is kept in the "UserDetails" preferences; the
 * event-list flags in the "Preferences" preferences. Where the user currently is inside the venue
 * (module, session, room, table, booth, chat) lives only in memory and is reset by [clear].
 *
 * Java reaches the same object as [INSTANCE], [UserPrefsInstance], [instance], [prefs] or
 * [userPrefs]; every function is also static.
 */
object UserSession {

    @JvmField
    val UserPrefsInstance: UserSession = this

    @JvmField
    val instance: UserSession = this

    @JvmField
    val prefs: UserSession = this

    @JvmField
    val userPrefs: UserSession = this

    private const val USER_DETAILS = "UserDetails"
    private const val PREFERENCES = "Preferences"

    private const val KEY_SESSION_ID = "session_id"
    private const val KEY_EMAIL = "email"
    private const val KEY_MOBILE = "mobile"
    private const val KEY_TICKET_ID = "ticket_id"
    private const val KEY_TICKET_LOGIN = "ticket_login"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_ACCOUNT_ID = "account_id"
    private const val KEY_PORTAL_DOMAIN = "portal_domain"
    private const val KEY_LANGUAGE_ID = "language_id"
    private const val KEY_TIME_ZONE = "time_zone"
    private const val KEY_BRAND = "brand"
    private const val KEY_NEEDS_REFRESH = "needs_refresh"
    private const val KEY_SIGN_IN_COMPLETED = "sign_in_completed"
    private const val KEY_EVENTS_DOWNLOADED_FULLY = "events_downloaded_fully"
    private const val KEY_USE_CACHED_EVENTS = "use_cached_events"
    private const val KEY_SEARCH_CLOSED = "search_closed"

    private val listenerKeys = AtomicInteger()

    private var currentModule: String? = null
    private var sessionId: String? = null
    private var sessionModuleId: String? = null
    private var roomId: String? = null
    private var roomRun: String? = null
    private var roomDetail: String? = null
    private var primaryKey: String? = null
    private var networkTableId: String? = null
    private var exhibitorId: String? = null
    private var meetingId: String? = null
    private var appointmentId: String? = null
    private var groupId: String? = null
    private var chatId: String? = null
    private var joinKey: String? = null
    private var activeTab: String? = null
    private var chatFilter: String? = null
    private var sessionEndedFlag: String? = null
    private var inSession = false
    private var live = false
    private var recording = false
    private var screenSharing = false
    private var host = false
    private var embedded = false
    private var rehearsal = false
    private var reactionsHidden = false
    private var networkingDisabled = false
    private var feedbackShown = false
    private var feedbackSubmitting = false
    private var otpFlag = false

    private fun userDetails(): SharedPreferences =
        PortalApplication.getInstance().getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE)

    private fun preferences(): SharedPreferences =
        PortalApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private fun detail(key: String): String? = userDetails().getString(key, null)

    private fun putDetail(key: String, value: String?) {
        userDetails().edit().putString(key, value).apply()
    }

    // ---- sign-in -------------------------------------------------------------------------------

    /** The site session id sent as the `X-ZE-SITE-SESSIONID` header, or null when signed out. */
    @JvmStatic
    fun getAuthToken(): String? = detail(KEY_SESSION_ID)

    @JvmStatic
    fun setAuthToken(token: String?) = putDetail(KEY_SESSION_ID, token)

    @JvmStatic
    fun isLoggedIn(): Boolean = !getAuthToken().isNullOrEmpty()

    /** True when the user holds a site session, so signed-in features are open. */
    @JvmStatic
    fun hasAccess(): Boolean = isLoggedIn()

    /** Stores the session id from a validated OTP with the email or mobile it was sent to. */
    @JvmStatic
    @JvmOverloads
    fun saveSession(sessionId: String, email: String? = null, mobile: String? = null) {
        userDetails().edit()
            .putString(KEY_SESSION_ID, sessionId)
            .putString(KEY_EMAIL, email ?: "")
            .putString(KEY_MOBILE, mobile)
            .apply()
    }

    /** Stores what `public/self` returned after sign-in; a ticket id means a ticket login. */
    @JvmStatic
    fun updateLoginDetails(sessionId: String, email: String?, ticketId: String?) {
        userDetails().edit()
            .putString(KEY_SESSION_ID, sessionId)
            .putString(KEY_EMAIL, email ?: "")
            .putString(KEY_TICKET_ID, ticketId)
            .putBoolean(KEY_TICKET_LOGIN, !ticketId.isNullOrEmpty())
            .apply()
    }

    @JvmStatic
    fun isTicketLogin(): Boolean = userDetails().getBoolean(KEY_TICKET_LOGIN, false)

    /** The signed-in user's id, or "" when none is stored. */
    @JvmStatic
    fun getUserId(): String = detail(KEY_USER_ID) ?: ""

    @JvmStatic
    fun getAccountId(): String? = detail(KEY_ACCOUNT_ID)

    /** The portal's own domain; null until one is stored, so URLs fall back to the app's host. */
    @JvmStatic
    fun getPortalDomain(): String? = detail(KEY_PORTAL_DOMAIN)

    @JvmStatic
    fun getLanguageId(): String? = detail(KEY_LANGUAGE_ID)

    /** The time zone the event's times are shown in: the user's pick, else the event's own, else the device's. */
    @JvmStatic
    fun getTimeZone(): String? =
        detail(KEY_TIME_ZONE) ?: AppSession.getInstance().timeZone ?: java.util.TimeZone.getDefault().id

    /** Stores the site language the user picked (see [getLanguageId]). */
    @JvmStatic
    fun setLanguageId(languageId: String?) = putDetail(KEY_LANGUAGE_ID, languageId)

    /** Stores the time zone the user picked (see [getTimeZone]). */
    @JvmStatic
    fun setTimeZone(timeZone: String?) = putDetail(KEY_TIME_ZONE, timeZone)

    /** The build's brand; "zoho" selects the production conference services. */
    @JvmStatic
    fun getBrand(): String = userDetails().getString(KEY_BRAND, null) ?: "zoho"

    @JvmStatic
    fun setNeedsRefresh(needsRefresh: Boolean) {
        userDetails().edit().putBoolean(KEY_NEEDS_REFRESH, needsRefresh).apply()
    }

    @JvmStatic
    fun setSignInCompleted(completed: Boolean) {
        userDetails().edit().putBoolean(KEY_SIGN_IN_COMPLETED, completed).apply()
    }

    /** Set by the OTP screen when it opens. */
    @JvmStatic
    fun setFlag(flag: Boolean) {
        otpFlag = flag
    }

    /**
     * The WMS server's WebSocket URL for a data-centre region. A local build points at the
     * region's local server; otherwise the channel is served at `/wms` of the backend that the
     * host_url setting names ([AppConfig.getBaseUrl]), e.g. "ws://127.0.0.1:8089/wms".
     */
    @JvmStatic
    fun getServerUrl(region: String): String =
        if (JoinStatusConstants.domain == "localzoho") {
            "wss://wms.local.$region.example"
        } else {
            AppConfig.getBaseUrl().replaceFirst("http", "ws") + "wms"
        }

    // ---- event list ----------------------------------------------------------------------------

    @JvmStatic
    fun isEventsDownloadedFully(): Boolean = preferences().getBoolean(KEY_EVENTS_DOWNLOADED_FULLY, false)

    @JvmStatic
    fun setUseCachedEvents(useCached: Boolean) {
        preferences().edit().putBoolean(KEY_USE_CACHED_EVENTS, useCached).apply()
    }

    @JvmStatic
    fun shouldUseCachedEvents(): Boolean = preferences().getBoolean(KEY_USE_CACHED_EVENTS, false)

    @JvmStatic
    fun setSearchClosed(closed: Boolean) {
        preferences().edit().putBoolean(KEY_SEARCH_CLOSED, closed).apply()
    }

    /** The file the camera was last asked to write a photo to ("photo_path"), or null. */
    @JvmStatic
    fun setPhotoPath(path: String?) {
        preferences().edit().putString("photo_path", path).apply()
    }

    /** The raw JSON of the last events meta stored under "eventsMeta", or null. */
    @JvmStatic
    fun getEventsMetaJson(): String? = preferences().getString("eventsMeta", null)

    // ---- where the user is in the venue --------------------------------------------------------

    /** "SESSIONS", "NETWORKING", "EXHIBITORS" or "ONE-ONE_MEETING", or null outside the venue. */
    @JvmStatic
    fun getCurrentModule(): String? = currentModule

    @JvmStatic
    fun setCurrentModule(module: String?) {
        currentModule = module
    }

    @JvmStatic
    fun getSessionId(): String? = sessionId

    @JvmStatic
    fun setSessionId(id: String?) {
        sessionId = id
    }

    @JvmStatic
    fun getSessionModuleId(): String? = sessionModuleId

    @JvmStatic
    fun setSessionModuleId(id: String?) {
        sessionModuleId = id
    }

    @JvmStatic
    fun getRoomId(): String? = roomId

    @JvmStatic
    fun setRoomId(id: String?) {
        roomId = id
    }

    @JvmStatic
    fun getRoomRun(): String? = roomRun

    @JvmStatic
    fun setRoomRun(run: String?) {
        roomRun = run
    }

    /** The event's primary key, stored when its details arrive; rooms' settings are asked for by it. */
    @JvmStatic
    fun getPrimaryKey(): String? = primaryKey

    @JvmStatic
    fun setPrimaryKey(key: String?) {
        primaryKey = key
    }

    /** The user's role in the joined room: the part after "&" in the room details, or null. */
    @JvmStatic
    fun getRole(): String? = roomDetail?.split("&")?.getOrNull(1)

    @JvmStatic
    fun setRoomDetail(detail: String?) {
        roomDetail = detail
    }

    @JvmStatic
    fun getNetworkTableId(): String? = networkTableId

    @JvmStatic
    fun setNetworkTableId(id: String?) {
        networkTableId = id
    }

    @JvmStatic
    fun getExhibitorId(): String? = exhibitorId

    @JvmStatic
    fun setExhibitorId(id: String?) {
        exhibitorId = id
    }

    @JvmStatic
    fun setMeetingId(id: String?) {
        meetingId = id
    }

    @JvmStatic
    fun setAppointmentId(id: String?) {
        appointmentId = id
    }

    @JvmStatic
    fun getGroupId(): String? = groupId

    @JvmStatic
    fun getChatId(): String? = chatId

    @JvmStatic
    fun setChatId(id: String?) {
        chatId = id
    }

    @JvmStatic
    fun setJoinKey(key: String?) {
        joinKey = key
    }

    @JvmStatic
    fun getActiveTab(): String? = activeTab

    @JvmStatic
    fun setActiveTab(tab: String?) {
        activeTab = tab
    }

    @JvmStatic
    fun setChatFilter(filter: String?) {
        chatFilter = filter
    }

    @JvmStatic
    fun getSessionEndedFlag(): String? = sessionEndedFlag

    @JvmStatic
    fun setSessionEndedFlag(flag: String?) {
        sessionEndedFlag = flag
    }

    /** True once the user has joined the conference of the current room. */
    @JvmStatic
    fun isInSession(): Boolean = inSession

    @JvmStatic
    fun setInSession(joined: Boolean) {
        inSession = joined
    }

    @JvmStatic
    fun setLive(isLive: Boolean) {
        live = isLive
    }

    @JvmStatic
    fun setRecording(isRecording: Boolean) {
        recording = isRecording
    }

    @JvmStatic
    fun setScreenSharing(sharing: Boolean) {
        screenSharing = sharing
    }

    @JvmStatic
    fun isHost(): Boolean = host

    @JvmStatic
    fun isEmbedded(): Boolean = embedded

    @JvmStatic
    fun isRehearsal(): Boolean = rehearsal

    @JvmStatic
    fun setRehearsal(isRehearsal: Boolean) {
        rehearsal = isRehearsal
    }

    @JvmStatic
    fun areReactionsHidden(): Boolean = reactionsHidden

    @JvmStatic
    fun isNetworkingDisabled(): Boolean = networkingDisabled

    @JvmStatic
    fun setFeedbackShown(shown: Boolean) {
        feedbackShown = shown
    }

    @JvmStatic
    fun setFeedbackSubmitting(submitting: Boolean) {
        feedbackSubmitting = submitting
    }

    /** A key for a listener registration that no other registration uses. */
    @JvmStatic
    fun newListenerKey(): String = "listener_" + listenerKeys.incrementAndGet()

    /** A fresh tag to mark (and later cancel) one screen's requests. */
    @JvmStatic
    fun requestTag(): String = UUID.randomUUID().toString()

    /** Forgets where the user is in the venue; the stored sign-in stays. */
    @JvmStatic
    fun clear() {
        currentModule = null
        sessionId = null
        sessionModuleId = null
        roomId = null
        roomRun = null
        roomDetail = null
        networkTableId = null
        exhibitorId = null
        meetingId = null
        appointmentId = null
        groupId = null
        chatId = null
        joinKey = null
        activeTab = null
        chatFilter = null
        sessionEndedFlag = null
        inSession = false
        live = false
        recording = false
        screenSharing = false
        host = false
        embedded = false
        rehearsal = false
        feedbackShown = false
        feedbackSubmitting = false
    }

    /**
     * The chat droplet: the [ChatCallback]s that screens and view models registered
     * ([registerCallback]) to receive the WMS messages; [ChatMessageHandler] hands each message to
     * those still alive.
     */
    val chatDroplet: MutableList<ChatCallbackHolder> = ArrayList()

    /** Stores the signed-in user's id (the account id public/self returns), read by [getUserId]. */
    @JvmStatic
    fun setUserId(userId: String?) = putDetail(KEY_USER_ID, userId)

    private val userType = BehaviorSubject.createDefault(UserType.INDIVIDUAL)

    /**
     * The signed-in user's account type, now and on every change. The sign-in answers carry no
     * organization account, so it stays [UserType.INDIVIDUAL].
     */
    @JvmStatic
    fun userTypeChanges(): Observable<UserType> = userType

    /** Whether the live room the user is in is being recorded. */
    @JvmStatic
    fun isRecording(): Boolean = recording
}
