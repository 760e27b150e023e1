package unnamed

/** The outcome of an operation on a media-server plugin handle (detach, trickle, …). */
sealed class PluginResult {
    /** The media server carried the operation out. */
    object Success : PluginResult()

    /** The operation failed. */
    sealed class Failure : PluginResult() {
        /** The media server refused it with error [code] and [message]. */
        class Described(val code: Int, val message: String?) : Failure()

        /** It could not be made; [error] is the message of what was thrown. */
        class Thrown(val error: String?) : Failure()
    }
}
