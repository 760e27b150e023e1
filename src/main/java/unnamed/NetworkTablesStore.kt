package unnamed

import com.zoho.backstage.model.onAir.ActiveUsers
import com.zoho.backstage.model.onAir.AgendaWebcastStreamResponse
import com.zoho.backstage.model.onAir.CountryMetaResponse.Country
import com.zoho.backstage.model.onAir.Documents
import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse.EventConfSetting
import com.zoho.backstage.model.onAir.EventSessionEngagements as EventSessionEngagement
import com.zoho.backstage.model.onAir.HandoutResponse
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.NetworkTables
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.Sessions as Session
import com.zoho.backstage.model.onAir.SessionFeedbacks
import com.zoho.backstage.model.onAir.SessionRegistrationsResponse.SessionRegistration
import com.zoho.backstage.model.onAir.SessionTicketDetailsResponse.SessionTicketClassLookup
import com.zoho.eventz.proto.conf.ConfRoomSettings
import com.zoho.eventz.proto.form.CustomFormFormats
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the virtual venue has loaded for the event in memory: networking tables and who is at
 * them, sessions and their statuses, the chat, questions with their replies and reactions, polls,
 * handouts, feedback forms, the room's background and conference settings, and the ids of hosts,
 * booth members and exhibitors. Screens and WMS handlers fill it; [reset] empties it when the
 * venue is left.
 */
object NetworkTablesStore {

    /** The video-conference id a room has before a conference is assigned to it. */
    const val DEFAULT_VC_ID = "0"

    @JvmField
    var networkTables: MutableList<NetworkTables> = ArrayList()

    @JvmField
    var activeUsers: List<ActiveUsers> = emptyList()

    @JvmField
    var sessions: MutableList<Session> = ArrayList()

    @JvmField
    var sessionEngagements: MutableList<EventSessionEngagement> = ArrayList()

    @JvmField
    var sessionRegistrations: MutableList<SessionRegistration> = ArrayList()

    @JvmField
    var sessionTicketClassLookups: ArrayList<SessionTicketClassLookup> = ArrayList()

    /** Written from the real-time channel's and the network threads while the chat reads it on the main thread. */
    @JvmField
    val chatMessages: MutableList<Msg> = java.util.concurrent.CopyOnWriteArrayList()

    /** Messages kept to show while the chat cannot be loaded. */
    @JvmField
    val fallbackMessages: ArrayList<Msg> = ArrayList()

    @JvmField
    val questions: MutableList<OnAirRoomQuestions> = ArrayList()

    @JvmField
    val replies: MutableList<OnAirRoomQnReplies> = ArrayList()

    @JvmField
    val reactions: MutableList<OnAirRoomQnReactions> = ArrayList()

    /** Written by the real-time channel's and the requests' threads while the polls screen reads it. */
    @JvmField
    val polls: MutableList<OnAirRoomPolls> = CopyOnWriteArrayList()

    /** Profile ids of the hosts and speakers of the current room. */
    @JvmField
    var hostIds: MutableList<String>? = ArrayList()

    @JvmField
    val boothMemberIds: MutableList<String> = ArrayList()

    @JvmField
    var exhibitorIds: MutableList<String> = ArrayList()

    /** Exhibitors whose booths are open now. */
    @JvmField
    val activeBoothIds: MutableList<String> = ArrayList()

    @JvmField
    val countries: MutableList<Country> = ArrayList()

    @JvmField
    var handouts: HandoutResponse? = null

    @JvmField
    val handoutDocuments: MutableMap<String, Documents> = HashMap()

    /** The session's feedback forms, and the feedback last submitted. */
    @JvmField
    var customForms: CustomFormFormats? = null

    @JvmField
    var sessionFeedbacks: SessionFeedbacks? = null

    @JvmField
    var agendaWebcastStream: AgendaWebcastStreamResponse? = null

    @JvmField
    var confSetting: EventConfSetting? = null

    @JvmField
    var builtInBackground: Int? = ConfRoomSettings.DEFAULT_BUILTINBACKGROUND

    @JvmField
    var backgroundImageId: String? = null

    /** The URL of the room's image background once it has been resolved. */
    @JvmField
    var cachedBackgroundUrl: String? = null

    @JvmStatic
    fun setNetworkTables(tables: List<NetworkTables>) {
        networkTables = ArrayList(tables)
    }

    @JvmStatic
    fun setActiveUsers(users: List<ActiveUsers>) {
        activeUsers = users
    }

    @JvmStatic
    fun getSession(sessionId: String?): Session? = sessions.find { it.id == sessionId }

    /** The session the user is in, if the store has it. */
    @JvmStatic
    fun getActiveSession(): Session? = getSession(UserSession.getSessionId())

    @JvmStatic
    fun updateSessionStatus(sessionId: String?, status: Int) {
        getSession(sessionId)?.status = status
    }

    /** The session if it is live (status 2). */
    @JvmStatic
    fun liveSession(sessionId: String?): Session? =
        getSession(sessionId)?.takeIf { it.status.toString() == OnAirConstants.STATUS_LIVE }

    /** The session if it is the one the user has joined. */
    @JvmStatic
    fun joinedSession(sessionId: String?): Session? =
        getSession(sessionId)?.takeIf { UserSession.isInSession() && it.id == UserSession.getSessionId() }

    /** True once the session open in the event has ended. */
    @JvmStatic
    fun isSessionEnded(eventId: String?): Boolean = UserSession.getSessionEndedFlag() == "true"

    /** True when the event streams its agenda as a webcast. */
    @JvmStatic
    fun isWebcastEvent(eventId: String?): Boolean = agendaWebcastStream != null

    /** True when the signed-in user hosts the current room. */
    @JvmStatic
    fun isOrganizer(eventId: String?): Boolean = hostIds?.contains(UserSession.getUserId()) == true

    @JvmStatic
    fun addSpeaker(profileId: String) {
        val ids = hostIds ?: ArrayList<String>().also { hostIds = it }
        if (profileId !in ids) {
            ids.add(profileId)
        }
    }

    @JvmStatic
    fun addQuestion(question: OnAirRoomQuestions) {
        questions.removeAll { it.id == question.id }
        questions.add(question)
    }

    @JvmStatic
    fun saveQuestions(list: List<OnAirRoomQuestions>) {
        list.forEach { addQuestion(it) }
    }

    @JvmStatic
    fun removeQuestion(questionId: String?) {
        questions.removeAll { it.id == questionId }
    }

    @JvmStatic
    fun removeReply(replyId: String?) {
        replies.removeAll { it.id == replyId }
    }

    @JvmStatic
    fun addReaction(reaction: OnAirRoomQnReactions) {
        reactions.removeAll { it.id == reaction.id }
        reactions.add(reaction)
    }

    @JvmStatic
    fun removeReaction(reactionId: String?) {
        reactions.removeAll { it.id == reactionId }
    }

    @JvmStatic
    fun addPoll(poll: OnAirRoomPolls) {
        polls.removeAll { it.id == poll.id }
        polls.add(poll)
    }

    @JvmStatic
    fun deletePoll(pollId: String?) {
        polls.removeAll { it.id == pollId }
    }

    @JvmStatic
    fun findPoll(pollId: String?): OnAirRoomPolls? = polls.find { it.id == pollId }

    /** Empties everything the venue loaded. */
    @JvmStatic
    fun reset() {
        networkTables = ArrayList()
        activeUsers = emptyList()
        sessions = ArrayList()
        sessionEngagements = ArrayList()
        sessionRegistrations = ArrayList()
        sessionTicketClassLookups = ArrayList()
        chatMessages.clear()
        fallbackMessages.clear()
        questions.clear()
        replies.clear()
        reactions.clear()
        polls.clear()
        hostIds = ArrayList()
        boothMemberIds.clear()
        exhibitorIds = ArrayList()
        activeBoothIds.clear()
        countries.clear()
        handouts = null
        handoutDocuments.clear()
        customForms = null
        sessionFeedbacks = null
        agendaWebcastStream = null
        confSetting = null
        builtInBackground = ConfRoomSettings.DEFAULT_BUILTINBACKGROUND
        backgroundImageId = null
        cachedBackgroundUrl = null
    }

    /** The loaded question with the id [questionId], or null. */
    @JvmStatic
    fun findQuestion(questionId: String?): OnAirRoomQuestions? = questions.find { it.id == questionId }
}
