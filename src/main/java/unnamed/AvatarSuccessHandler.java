package unnamed;

import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After a profile photo upload: the edit profile screen shows the uploaded photo (given as its uri)
 * in its avatar and offers to delete it. The stored profile gets the server's address for the photo
 * with the next event refresh.
 */
public final class AvatarSuccessHandler extends Lambda implements Function1 {
    private final EditProfileActivity activity;

    public AvatarSuccessHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object photo) {
        activity.runOnUiThread(() -> {
            UserProfileEntity p = activity.userProfile;
            if (p != null) {
                activity.userProfile = new UserProfileEntity(p.getId(), p.getName(), p.getLastName(), String.valueOf(photo),
                        p.getCompany(), p.getDesignation(), p.getDescription(), p.getSkills(), p.getTelephone(),
                        p.getAlternateTelephone(), p.getAddress(), p.getEmail(), p.getPortal(), p.getEvent());
                activity.getBinding().activityEditProfileAvatarAv.setUserProfile(activity.userProfile);
                new PendingActionRunnable(activity, 14).run();
            }
        });
        return Unit.INSTANCE;
    }
}
