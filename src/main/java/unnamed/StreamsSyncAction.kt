package unnamed

/** Passes the given feeds to [RemoteMemberListener.onStreamReceived]. */
internal fun streamsSyncAction(listener: RemoteMemberListener, feeds: List<MediaTrack>) {
  // The listener parameter is non-null here, so feeds are always delivered.
  listener.onStreamReceived(feeds)
}
