package unnamed

/**
 * What the user's publishing connection ([LocalConnectionImpl]) tells the local member about the
 * media it sends: the first frame and the size of a local video source as they are rendered.
 */
interface LocalMediaListener {
    fun onFirstFrameRendered(mediaSource: MediaSource)

    fun onFrameResolutionChanged(mediaSource: MediaSource, width: Int, height: Int, rotation: Int)
}
