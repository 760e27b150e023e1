package unnamed

/**
 * The debug switches of the app's logging and of the conference module: all off in a normal
 * build; a developer (or a test) turns one on to get that log output.
 */
object DebugConfig {

    /** Debug, error and info lines of the logging helpers (debugLog, errorLogNamed …). */
    @JvmField
    var DEBUG_ENABLED = false

    /** The aspect ratio computed by `by`. */
    @JvmField
    var ratioLog = false

    /** Connection release lines of the video room subscribers. */
    @JvmField
    var isDebug = false

    /** Requests and responses of the media server's room calls. */
    @JvmField
    var logEnabled = false

    /** With [logEnabled], the full text of each room request and response. */
    @JvmField
    var verboseEnabled = false

    /** The text of each message on the event-stream socket. */
    @JvmField
    var verbose = false

    /** With [verbose], the pings and pongs of the event-stream socket too. */
    @JvmField
    var logPing = false

    /** Peer connection lines of the older WebRTC connection. */
    @JvmField
    var DEBUG_LOGGING = false

    /** With [DEBUG_LOGGING], the SDP and track details of the older WebRTC connection. */
    @JvmField
    var VERBOSE = false
}
