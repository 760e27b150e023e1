package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Constants read while joining and sitting in a room: the statuses and roles carried in a room's
 * details ("rDet", parts joined with "&"), the WMS message ids of questions, replies, reactions and
 * polls, poll states, audio and video states, handout file kinds, and where the WMS server is.
 *
 * <p>The message ids and media states are those of {@link OnAirConstants}, so both names give the
 * same value. Where the code only compares a value and never shows it (the status and role
 * strings, poll states, file kinds, the round session types), the value is chosen here; attendees
 * have conference role 10, the one role whose label the room never shows.
 */
public final class JoinStatusConstants {

    // ---- statuses and roles in a room's details -------------------------------------------------
    public static final String STATUS_LIVE = OnAirConstants.STATUS_LIVE;
    public static final String STATUS_ENDED = OnAirConstants.STATUS_ENDED;
    public static final String ENDED = OnAirConstants.STATUS_ENDED;
    public static final String SESSION_ENDED = OnAirConstants.STATUS_ENDED;
    public static final String STATUS_LEFT = OnAirConstants.STATUS_LEFT;
    public static final String YET_TO_START = "yet_to_start";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_JOINED = "joined";
    public static final String STATUS_IDLE = "idle";
    public static final String STATUS_NO_RESPONSE = "no_response";
    public static final String STATUS_CHAT_DISABLED = "chat_disabled";
    public static final String NOT_GRANTED = "not_granted";
    public static final String CHAT_RESTRICTED = "chat_restricted";
    public static final String ACTIVE_STATUS = "active";
    /** The status with which a room has no panelists to list. */
    public static final String NO_PANELISTS_STATUS = "no_panelists";
    public static final String SPEAKER_ROLE = "speaker";
    /** The role that may post questions. */
    public static final String currentRole = "attendee";
    /** The conference role of an attendee. */
    public static final int attendeeRole = 10;

    // ---- WMS message ids -----------------------------------------------------------------------
    public static final int QUESTIONS_LOADED = OnAirConstants.WMS_QUESTIONS_LOADED;
    public static final int QUESTION_ADDED = OnAirConstants.WMS_QUESTION_ADDED;
    public static final int QUESTION_UPDATED = OnAirConstants.WMS_QUESTION_UPDATED;
    public static final int QUESTION_DELETED = OnAirConstants.WMS_QUESTION_DELETED;
    public static final int REPLY_ADDED = OnAirConstants.WMS_REPLY_ADDED;
    public static final int REPLY_DELETED = OnAirConstants.WMS_REPLY_DELETED;
    public static final int REACTION_ADDED = OnAirConstants.WMS_REACTION_ADDED;
    public static final int REACTION_DELETED = OnAirConstants.WMS_REACTION_DELETED;
    public static final int REACTION_REMOVED = OnAirConstants.WMS_REACTION_DELETED;
    public static final int POLL_ADDED = OnAirConstants.WMS_POLL_ADDED;
    public static final int POLL_UPDATED = OnAirConstants.WMS_POLL_UPDATED;

    // ---- polls ---------------------------------------------------------------------------------
    /** Poll states; 0 is a poll not yet answered. */
    public static final int POLL_ANSWERED = 1;
    public static final int POLL_CLOSED = 2;
    public static final int POLL_PROJECTED = 3;
    /** The keys of the poll tabs, in tab order. */
    public static final List<String> POLL_TABS =
            Collections.unmodifiableList(Arrays.asList("Unanswered", "Answered"));
    public static final String ANSWERED_TAB = "Answered";
    public static final int REQUEST_POLL_SUBMIT = 103;

    // ---- audio and video -----------------------------------------------------------------------
    /** Not available or not allowed. */
    private static final int MEDIA_NONE = -1;
    public static final int DEFAULT = 0;
    public static final int DEFAULT_AUDIO_STATE = 0;
    public static final int DEFAULT_VIDEO_STATE = 0;
    public static final int DEFAULT_ACCESS = 0;
    public static final int STATE_DEFAULT_AUDIO = DEFAULT_AUDIO_STATE;
    public static final int STATE_DEFAULT_VIDEO = DEFAULT_VIDEO_STATE;
    public static final int ACCESS_GRANTED = DEFAULT_ACCESS;
    public static final int STATE_ON = OnAirConstants.MEDIA_ON;
    public static final int STATE_OFF = OnAirConstants.MEDIA_OFF;
    public static final int STATE_NONE = MEDIA_NONE;
    public static final int MIC_PUBLISHED = OnAirConstants.MEDIA_ON;
    public static final int MIC_UNPUBLISHED = OnAirConstants.MEDIA_OFF;
    public static final int MIC_OFF = MEDIA_NONE;
    public static final int AUDIO_ON = OnAirConstants.MEDIA_ON;
    public static final int AUDIO_MUTED = OnAirConstants.MEDIA_OFF;
    public static final int AUDIO_UNAVAILABLE = MEDIA_NONE;
    public static final int AUDIO_ALLOWED = OnAirConstants.MEDIA_OFF;
    public static final int AUDIO_STATE_OWNER = OnAirConstants.MEDIA_ON;
    public static final int MUTED_BY_HOST = OnAirConstants.MEDIA_REVOKED;

    // ---- sessions and handouts -----------------------------------------------------------------
    /** Session types shown with the round-table icon. */
    public static final List<Integer> SESSION_TYPE_ROUND = Collections.singletonList(2);
    public static final int FILE_KIND_PDF = 1;
    public static final int FILE_KIND_PPT = 2;
    public static final int FILE_KIND_VIDEO = 3;

    // ---- locale and servers --------------------------------------------------------------------
    /** The locale dates are formatted in. */
    public static final Locale locale = Locale.getDefault();
    /**
     * The deployment's domain ("localzoho" and "csez.zohocorpin" select the development servers)
     * and the host and base domain of its WMS server; here a server on this machine.
     */
    public static final String domain = "";
    public static final String wmsHost = "wms";
    public static final String baseDomain = "localhost";

    private JoinStatusConstants() {
    }
}
