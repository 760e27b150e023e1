/*
 * Relays a video capturer error for a media source to the media listener, if one is set.
 */
package unnamed

internal fun LocalConnectionImpl.videoCapturerErrorNotifier(mediaSource: MediaSource, error: ErrorInfo) {
  mediaListener?.onVideoCapturerError(mediaSource, error)
}
