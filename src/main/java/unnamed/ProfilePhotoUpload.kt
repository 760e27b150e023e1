package unnamed

import android.net.Uri
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * Once the device is known to be online, sends the cropped photo at [uri] ([width] by [height]
 * pixels) as the profile photo of [user] in the session screen's event.
 */
class ProfilePhotoUpload(
    private val activity: UnifiedSessionJoinActivity,
    private val uri: Uri,
    private val user: UserProfileEntity,
    private val width: Int,
    private val height: Int,
) : Function<Boolean, Completable> {

    override fun apply(online: Boolean): Completable = ProfilePhotoUploader.upload(
        activity, uri, UserSession.getAuthToken()!!, activity.getEventId()!!, activity.getPortalId()!!, width, height
    )
}
