/*
 * Captures a view model, a profile entity and a request body. When called with a string, it
 * returns the profile update call from the API service. The arguments are the view model's portal
 * id, the entity id, the view model's event id, the body, and finally the string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;

public final class UserProfileUploadFunction extends Lambda implements Function1 {
    public final UserProfileEntity $entity;
    public final RequestBody $requestBody;
    public final ProfileEditViewModel this$0;

    public UserProfileUploadFunction(ProfileEditViewModel profileViewModel, UserProfileEntity userProfileEntity, RequestBody requestBody) {
        super(1);
        this.this$0 = profileViewModel;
        this.$entity = userProfileEntity;
        this.$requestBody = requestBody;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null string throws here, before any request is built.
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiClientProvider.getApiService().updateUserProfile(this.this$0.getPortalId(), this.$entity.getId(), this.this$0.getEventId(), this.$requestBody, it);
    }
}
