/*
 * Relays a video device error for a media source to the media listener, if one is set.
 */
package unnamed

internal fun LocalConnectionImpl.videoDeviceErrorNotifier(mediaSource: MediaSource, error: VideoDeviceError) {
  mediaListener?.onVideoDeviceError(mediaSource, error)
}
