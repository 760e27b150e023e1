package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.model.onAir.meeting.UserAppointments
import java.util.Hashtable

/**
 * The session screen and the panels it has open, so that room messages reach whichever of them
 * is showing. A panel registers itself while it shows and clears its slot when it closes.
 */
object ActiveScreens {

    /** The session screen, while it is open. */
    @JvmStatic
    var sessionJoinActivity: UnifiedSessionJoinActivity? = null

    /** The session screen that opened the "more" or participants sheet. */
    @JvmStatic
    var roomHost: UnifiedSessionJoinActivity? = null

    /** The screen that opened the exhibitor list or a booth's info. */
    @JvmStatic
    var boothHost: ExhibitorCallbacks? = null

    /** The screen that opened the meetings list. */
    @JvmStatic
    var meetingsHost: MeetingCallbacks? = null

    @JvmStatic
    var stageView: Refreshable? = null

    @JvmStatic
    var pollsPanel: Refreshable? = null

    @JvmStatic
    var qnaBadge: Refreshable? = null

    @JvmStatic
    var displayPanel: DisplayPanel? = null

    @JvmStatic
    var preferenceScreen: PreferenceScreen? = null

    @JvmStatic
    var appointmentsPanel: AppointmentsPanel? = null

    @JvmStatic
    var questionsPanel: QuestionsPanel? = null

    @JvmStatic
    var chatPanel: MessagePanel? = null

    @JvmStatic
    var sessionsPanel: SessionsPanel? = null

    /** A panel that redraws from the stores. */
    fun interface Refreshable {
        fun refresh()
    }

    /** The stage display panel: its settings changed, or it shows another item (null: none). */
    interface DisplayPanel {
        fun refreshSettings()

        fun showItem(item: String?)
    }

    /** The meeting preferences screen. */
    fun interface PreferenceScreen {
        fun reload()
    }

    /** The user's appointments list: an appointment changed. */
    fun interface AppointmentsPanel {
        fun update(appointments: UserAppointments)
    }

    /** The questions panel: a room message about questions. */
    fun interface QuestionsPanel {
        fun sessionBasedWmsMessage(message: Hashtable<String, String>)
    }

    /** The room chat: a message arrived on its channel. */
    fun interface MessagePanel {
        fun onMessage(message: String)
    }

    /** The sessions list: a custom (session status) message arrived. */
    fun interface SessionsPanel {
        fun onCustomMessage(message: String)
    }
}
