package unnamed

/** The ICE connection of a member connection's handle failed, at the client or at the media server. */
class IceFailure(val message: String, val detail: String) : FailureReason {
    override fun toString(): String = "IceFailure($message, $detail)"
}
