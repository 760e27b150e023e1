package unnamed

/** Notifies the member's listener using [RemoteMemberListener.onVideoDeviceError]. */
internal fun videoDeviceErrorNotify(
  member: RemoteMemberImpl,
  feed: MediaTrack,
  error: VideoDeviceError
) {
  // With no listener set, the device error is dropped without reporting.
  member.remoteListener?.onVideoDeviceError(feed, error)
}
