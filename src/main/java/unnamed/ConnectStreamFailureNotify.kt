package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onConnectStreamFailure]. */
internal fun connectStreamFailureNotify(
  member: RemoteMemberImpl,
  feeds: List<MediaTrack>,
  cause: StreamConnectError
) {
  // With no listener set, the failure notification is skipped without error.
  member.remoteListener?.onConnectStreamFailure(feeds, cause)
}
