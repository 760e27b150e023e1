package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onFirstFrameRendered]. */
internal fun firstFrameNotify(member: RemoteMemberImpl, feed: MediaTrack) {
  // No call happens when member.listener is null at this moment.
  member.remoteListener?.onFirstFrameRendered(feed)
}
