package unnamed

/**
 * The outcome of a media-server plugin operation that answers with a value (a plugin handle id,
 * the media server's SDP answer): the [Done] value, or the [Refused] operation's failure.
 */
sealed class PluginOutcome<out T> {
    /** The media server carried the operation out and answered [value]. */
    class Done<out T>(val value: T) : PluginOutcome<T>()

    /** The operation failed as [failure] tells. */
    class Refused(val failure: PluginResult.Failure) : PluginOutcome<Nothing>()
}
