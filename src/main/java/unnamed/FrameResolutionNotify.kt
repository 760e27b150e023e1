package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onFrameResolutionChanged]. */
internal fun frameResolutionNotify(
  member: RemoteMemberImpl,
  feed: MediaTrack,
  height: Int,
  width: Int,
  colorSpace: Int
) {
  // Does nothing when member.listener is null; otherwise reports the feed.
  member.remoteListener?.onFrameResolutionChanged(feed)
}
