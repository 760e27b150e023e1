package unnamed

/**
 * What the profile photo options dialog offers: [shouldLoadAvatar] when there is a photo to view,
 * [hasUploadedImage] when the user has put up a photo of their own that can be deleted.
 */
data class AvatarOptionsState(val shouldLoadAvatar: Boolean, val hasUploadedImage: Boolean)
