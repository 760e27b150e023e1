package unnamed

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/** Told when the signed-in user's profile was changed, with the profile as it is now. */
interface ProfileUpdateListener {
    fun onProfileUpdated(userProfileEntity: UserProfileEntity)
}
