package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Constants of the virtual venue: the ids of the WMS messages a room receives, the media and
 * access states of a member, room and member statuses, and request codes.
 *
 * <p>The WMS ids are read from the message's "id" field. Id 0 is the direct chat and 24, 25 and
 * 26 are the lead changes, so those stay free here; the other ids could not be derived from the
 * code and are distinct values chosen for this app. The media states 0 and -1 are used as plain
 * literals by the callers (no media / not allowed), so the named states are the other values.
 * Session and room-run statuses are the numbers the server sends as text: "2" live, "3" ended
 * (the codes the status messages are read with); the other status and event strings are chosen,
 * as the code only compares them.
 */
public final class OnAirConstants {

    public static final int WMS_MEMBER_JOINED = 1;
    public static final int WMS_MEMBER_REMOVED = 2;
    public static final int WMS_ACCESS_UPDATED = 3;
    public static final int WMS_ACCESS_CHANGED = 4;
    public static final int WMS_QUESTION_ADDED = 5;
    public static final int WMS_REPLY_ADDED = 6;
    public static final int WMS_QUESTION_DELETED = 7;
    public static final int WMS_REACTION_ADDED = 8;
    public static final int WMS_QUESTION_REMOVED = 9;
    public static final int WMS_POLL_UPDATED = 10;
    public static final int WMS_POLL_DELETED = 11;
    public static final int WMS_POLL_PUBLISHED = 12;
    public static final int WMS_POLL_RESULT = 13;
    public static final int WMS_RECORDING = 14;
    public static final int WMS_STAGE_QUESTION = 15;
    public static final int WMS_EMOJI = 16;
    public static final int WMS_STAGE_DISPLAY = 17;
    public static final int WMS_USER_APPOINTMENT = 18;
    public static final int WMS_APPOINTMENT_SLOT = 19;
    public static final int WMS_APPOINTMENT_SLOT_UPDATED = 20;
    public static final int WMS_CONF_SETTINGS = 21;
    public static final int WMS_PROFILE_PUBLISHED = 22;
    public static final int WMS_USER_PREFERENCE = 23;
    public static final int WMS_MEETING_ENDED = 27;
    public static final int WMS_EXHIBITOR_PARTICIPANTS = 28;
    public static final int WMS_REPLY_DELETED = 29;
    public static final int WMS_REACTION_DELETED = 30;
    public static final int WMS_QUESTION_UPDATED = 31;
    public static final int WMS_QUESTIONS_LOADED = 32;
    public static final int WMS_POLL_ADDED = 33;

    /** A member's audio or video state. */
    public static final int MEDIA_ON = 1;
    public static final int MEDIA_OFF = 2;
    public static final int MEDIA_REQUESTED = 3;
    public static final int MEDIA_REVOKED = 4;

    /** What a member is allowed to publish. */
    public static final int ACCESS_AUDIO = 1;
    public static final int ACCESS_VIDEO = 2;
    public static final int ACCESS_AUDIO_VIDEO = 3;

    /** Status of a room run, a session or an exhibitor participant. */
    public static final String STATUS_LIVE = "2";
    public static final String STATUS_ENDED = "3";
    public static final String STATUS_WAITING = "1";
    public static final String STATUS_LEFT = "left";

    /** The "event" and "status" values of a room's WMS member messages. */
    public static final String MEMBER_EVENT = "member";
    public static final String ACCESS_EVENT = "access";
    public static final String STATUS_MEMBER_JOINED = "joined";
    public static final String STATUS_MEMBER_LEFT = "left";

    /** Session types that are not streamed live (values chosen, see above). */
    public static final List<Integer> NON_LIVE_SESSION_TYPES = Arrays.asList(3, 4);

    /** Request codes of the room's module screens. */
    public static final int REQUEST_ROOM_MODULE = 101;
    public static final int REQUEST_QUESTIONS = 102;

    /** Result extra carrying the module id of the session that was left. */
    public static final String EXTRA_SESSION_MODULE_ID = "session_module_id";

    private OnAirConstants() {
    }
}
