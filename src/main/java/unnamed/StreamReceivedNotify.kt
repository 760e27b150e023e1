package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onStreamReceived]. */
internal fun streamReceivedNotify(member: RemoteMemberImpl, feeds: List<MediaTrack>) {
  // Skipped entirely when member.listener is null; feeds pass through unchanged.
  member.remoteListener?.onStreamReceived(feeds)
}
