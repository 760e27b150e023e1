package unnamed

/**
 * Where a conference stream's video comes from: the camera, a screen share, or a custom source.
 * [Kind] tells a local camera source's facing.
 */
sealed class MediaSource {

    object Camera : MediaSource()

    object ScreenShare : MediaSource()

    data class Custom(val name: String) : MediaSource()

    /** The facing of a local camera source. */
    sealed class Kind {
        object FrontCamera : Kind()

        object BackCamera : Kind()
    }
}
