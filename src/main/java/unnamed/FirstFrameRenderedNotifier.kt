/*
 * Relays a first-rendered-frame event for a media source to the media listener, if one is set.
 */
package unnamed

internal fun LocalConnectionImpl.firstFrameRenderedNotifier(mediaSource: MediaSource) {
  mediaListener?.onFirstFrameRendered(mediaSource)
}
