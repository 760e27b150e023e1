package unnamed

/** Lets the profile sheet pause the user's media while it uses the camera, and resume it after. */
interface ProfileCallbacks {
    fun pauseMedia()

    fun resumeMedia()
}
