/*
 * Passes a media source's new frame width, height and rotation to the media listener, if one is
 * set.
 */
package unnamed

internal fun LocalConnectionImpl.frameResolutionChangedNotifier(
  mediaSource: MediaSource,
  width: Int,
  height: Int,
  frameRotation: Int
) {
  mediaListener?.onFrameResolutionChanged(mediaSource, width, height, frameRotation)
}
