package unnamed;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

/**
 * Looks up the signed-in user's stored profile in an event.
 */
public final class UserProfileHelper {

    private UserProfileHelper() {
    }

    /** The user's profile in the event, keyed as the user details are (event id, then portal id); null if none is stored. */
    public static UserProfileEntity getUserProfile(String portalId, String eventId, UserProfileDao userProfileDao) {
        return userProfileDao.getUserProfile(eventId + portalId);
    }
}
