package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onStreamsDropped]. */
internal fun streamDroppedNotify(member: RemoteMemberImpl, feed: MediaTrack) {
  // Wraps the single feed in a one-element list for onStreamsDropped.
  member.remoteListener?.onStreamsDropped(listOf(feed))
}
