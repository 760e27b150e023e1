package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * The session screen's conference: whether it is connected, its room type and which of the
 * user's media are wanted, kept over ConferenceManager, which joins the room on the media server
 * and sends and receives the media.
 */
object ConferenceSession {

    @JvmStatic
    var isConnected = false

    @JvmStatic
    val roomType: PluginType
        get() = ConferenceManager.roomType

    /** Whether the user wants the mic sent (it is, while connected). */
    @JvmStatic
    var audioOn = false
        private set

    /** Whether the user wants the camera sent (it is, while connected). */
    @JvmStatic
    var videoOn = false
        private set

    /** The room joined last, while connected. */
    @JvmStatic
    var details: JoinSessionDetailsResponse? = null
        private set

    /**
     * Connects to the room of [joinDetails]; the [screen] hears the connection and the room's other
     * members, and shows the user's own camera in its attendee card. Once connected, the user's
     * media are set up in the room.
     */
    @JvmStatic
    fun join(screen: UnifiedSessionJoinActivity, joinDetails: JoinSessionDetailsResponse) {
        details = joinDetails
        val listener = object : ConferenceListener by screen, RemoteMemberCallbacks by screen {
            // A room left before it connected is not entered.
            override fun onConferenceConnected() {
                if (details !== joinDetails) return
                isConnected = true
                screen.onConferenceConnected()
                ConferenceManager.audioOrVideoConfInitialize(audioOn, videoOn)
            }

            // A disconnect the screen made by leaving is not told back to it.
            override fun onConferenceDisconnected() {
                if (isConnected) screen.onConferenceDisconnected()
            }
        }
        ConferenceManager.initSession(screen, screen, listener, object : MessageEventListener {
            override fun onMessage(message: ChannelMessage) {}
        }, joinDetails, screen.baseBinding.activitySessionJoinAttendeeView.itemSessionCardUserSvr, listener)
    }

    /** Turns the mic and the camera on or off (what the user switched). */
    @JvmStatic
    fun setMedia(audio: Boolean, video: Boolean) {
        audioOn = audio
        videoOn = video
        if (!isConnected) return
        if (audioOn || videoOn) {
            ConferenceManager.updateAudioOrVideoStream(audioOn, videoOn)
        } else {
            ConferenceManager.stopStreaming(false, false)
        }
    }

    /** Stops sending the media that were on ([audio], [video]) while the screen is away. */
    @JvmStatic
    fun pause(audio: Boolean, video: Boolean) {
        if (audio) audioOn = false
        if (video) videoOn = false
        if (isConnected && (audio || video)) ConferenceManager.stopStreaming(audioOn, videoOn)
    }

    /** Sends again the media that are allowed and on. */
    @JvmStatic
    fun resume(audio: Boolean, video: Boolean) = setMedia(audio, video)

    /** Leaves the room, or stops joining it. */
    @JvmStatic
    fun leave() {
        val joined = details != null
        isConnected = false
        audioOn = false
        videoOn = false
        details = null
        if (joined) ConferenceManager.clearSession()
    }

    /** Leaves the room as the screen goes away, the mic and camera released as the flags say. */
    @JvmStatic
    fun release(audio: Boolean, video: Boolean) {
        pause(!audio, !video)
        leave()
    }
}
