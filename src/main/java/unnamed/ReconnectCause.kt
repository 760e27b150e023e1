package unnamed

/** Why a conference is reconnecting, as its state ([SessionState.ReconnectingState]) carries it. */
interface ReconnectCause {
    val message: String?
}

/** The media server that carries the conference failed. */
data class MediaServerFailure(override val message: String?) : ReconnectCause

/** The connection to the media server was lost. */
data class ConnectionCause(override val message: String?) : ReconnectCause, FailureReason
