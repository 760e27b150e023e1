package unnamed

/** What a published or subscribed video stream carries: the camera, the screen, or another source. */
sealed class MediaSource2 {
    /** The device camera. */
    object CameraSource : MediaSource2()

    /** A screen share. */
    object ScreenSource : MediaSource2()

    /** Any other (custom) source. */
    class NoneSource : MediaSource2()
}
