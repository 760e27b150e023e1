package unnamed

/**
 * What a member is created from ([LocalMember.Factory.create]): the user's id, the id of the
 * session on the media server, the streams the member starts with and the user's metadata.
 */
class CreateRequest(
    val userId: String,
    val sessionId: String,
    val streams: List<ConnectedStream>,
    val metadata: String?,
) {
    override fun toString(): String = "CreateRequest(userId=$userId, sessionId=$sessionId, streams=$streams)"
}
