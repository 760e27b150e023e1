package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase

/**
 * The label and tint of a room member's role, as shown beside a presenter and used to sort the
 * panelist list.
 *
 * The role comes from the member's conference role in the room (`confRole`). The numbers are
 * chosen here where the code does not fix them: [ROLE_SPEAKER] is 0 (members with confRole 0 are
 * registered as speakers), [ROLE_ATTENDEE] is [JoinStatusConstants.attendeeRole] (10, the one role
 * whose label the room never shows), and the host and co-host are 1 and 2. Any other room role
 * is an event team member. A member who is no room speaker, host or co-host but is a speaker of
 * the event is labelled as an event speaker. In the EXHIBITORS module the host is the booth host
 * when the portal gives that label.
 */
object LabelUtils {

    const val ROLE_SPEAKER = 0
    const val ROLE_HOST = 1
    const val ROLE_CO_HOST = 2
    const val ROLE_ATTENDEE = JoinStatusConstants.attendeeRole

    /** The localized role label of the room member with [profile] in event [eventId]; empty for none. */
    @JvmStatic
    fun roleLabel(context: Context, profile: String?, eventId: String?): String {
        val database = BackstageDatabase.getInstance()
        val confRole = database.onAirRoomMemberDao().getMember(profile)?.confRole
        return when {
            confRole == ROLE_HOST ->
                if (UserSession.getCurrentModule() == "EXHIBITORS") {
                    LanguageStrings["lbl.booth.host"] ?: context.getString(R.string.host)
                } else {
                    context.getString(R.string.host)
                }
            confRole == ROLE_CO_HOST -> context.getString(R.string.co_host)
            confRole == ROLE_SPEAKER -> context.getString(R.string.speaker)
            database.speakerDao().findByUserAndEvent(profile, eventId) != null ->
                context.getString(R.string.event_speaker)
            confRole != null && confRole != ROLE_ATTENDEE -> context.getString(R.string.event_team_member)
            else -> ""
        }
    }

    /** The tint for a label given by [roleLabel]. */
    @JvmStatic
    fun roleColor(context: Context, role: String?): Int {
        val color = when (role) {
            context.getString(R.string.host), LanguageStrings["lbl.booth.host"] -> R.color.role_host
            context.getString(R.string.co_host) -> R.color.role_co_host
            context.getString(R.string.speaker), context.getString(R.string.event_speaker) -> R.color.role_speaker
            else -> R.color.role_team_member
        }
        return ContextCompat.getColor(context, color)
    }
}
