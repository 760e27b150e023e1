package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onFallbackVideoOff]. */
internal fun fallbackVideoOffNotify(member: RemoteMemberImpl, feed: MediaTrack, reason: String) {
  // Skipped when member.listener is null; reason is forwarded as given.
  member.remoteListener?.onFallbackVideoOff(feed, reason)
}
