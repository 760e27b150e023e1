package unnamed

/** The quick profile edit sheet that is open, told when the user's profile changes elsewhere. */
object EditProfileState {
    @JvmStatic
    var listener: ProfileUpdateListener? = null
}
