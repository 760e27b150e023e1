package unnamed

/**
 * What a [RemoteConnectionImpl] tells the conference about the other members: a member's current
 * publisher stream, and a member that joined (from the media server's stream info).
 */
internal interface RemoteMemberOutput {
    /** The member [id] on the media server [localId] now publishes the stream [streamId]. */
    fun notifyStreamInfo(localId: String, id: Long, streamId: String?)

    /** A new member is known, with its streams (not connected yet). */
    fun notifyMediaServerAdded(member: RemoteMemberImpl)
}
