package unnamed

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

/**
 * The session screen's conference: whether it is connected, its room type and which of the
 * user's media are being sent.
 *
 * The media engine (ConferenceManager and the members under it) is not in the build yet, so this
 * keeps the conference's state without media: a join is connected at once and the screen's
 * listener hears that the conference is connected and the room ready; leave and release only
 * drop the state (the screen itself tells the server that the user left).
 */
object ConferenceSession {

    @JvmStatic
    var isConnected = false

    @JvmStatic
    var roomType: PluginType = PluginType.VIDEOROOM

    /** Whether the user's mic is being sent. */
    @JvmStatic
    var audioOn = false
        private set

    /** Whether the user's camera is being sent. */
    @JvmStatic
    var videoOn = false
        private set

    /** The room joined last, while connected. */
    @JvmStatic
    var details: JoinSessionDetailsResponse? = null
        private set

    /** Connects to the room of [joinDetails]; the screen's [listener] hears the connection. */
    @JvmStatic
    fun join(listener: ConferenceListener, joinDetails: JoinSessionDetailsResponse) {
        details = joinDetails
        isConnected = true
        listener.onConferenceConnected()
        listener.onRoomReady()
    }

    /** Turns the mic and the camera on or off (what the user switched). */
    @JvmStatic
    fun setMedia(audio: Boolean, video: Boolean) {
        audioOn = audio && isConnected
        videoOn = video && isConnected
    }

    /** Stops sending the media that were on ([audio], [video]) while the screen is away. */
    @JvmStatic
    fun pause(audio: Boolean, video: Boolean) {
        if (audio) audioOn = false
        if (video) videoOn = false
    }

    /** Sends again the media that are allowed and on. */
    @JvmStatic
    fun resume(audio: Boolean, video: Boolean) = setMedia(audio, video)

    /** Leaves the room. */
    @JvmStatic
    fun leave() {
        isConnected = false
        audioOn = false
        videoOn = false
        details = null
    }

    /** Leaves the room as the screen goes away, the mic and camera released as the flags say. */
    @JvmStatic
    fun release(audio: Boolean, video: Boolean) {
        pause(!audio, !video)
        leave()
    }
}
