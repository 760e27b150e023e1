package unnamed

/** Notifies the member's listener of the disconnected feeds using [RemoteMemberListener.onStreamsDropped]. */
internal fun feedDisconnectedNotify(member: RemoteMemberImpl, feeds: List<MediaTrack>) {
  // Reuses onStreamsDropped for disconnects; skipped when member.listener is null.
  member.remoteListener?.onStreamsDropped(feeds)
}
