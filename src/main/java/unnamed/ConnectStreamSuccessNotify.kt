package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onConnectStreamSuccess]. */
internal fun connectStreamSuccessNotify(member: RemoteMemberImpl, feeds: List<MediaTrack>) {
  // Nothing is delivered while member.listener is null; feeds are not queued.
  member.remoteListener?.onConnectStreamSuccess(feeds)
}
