package unnamed

import android.net.Uri
import com.zoho.backstage.accountSettings.edit.ProfileEditActivity
import io.reactivex.Completable
import io.reactivex.functions.Function
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Given the session token, puts up the cropped profile photo at [uri] ([width] by [height] pixels)
 * as the picture of the profile the edit screen shows. The returned Completable reads and sends the
 * file when subscribed to.
 */
class CropRequest(
    private val activity: ProfileEditActivity,
    private val uri: Uri,
    private val width: Int,
    private val height: Int,
) : Function<String, Completable> {

    override fun apply(token: String): Completable {
        val viewModel = activity.viewModel
        // The profile id is part of the upload's address, so a screen without a profile cannot upload.
        val profileId = checkNotNull(viewModel.profile.value?.id) { "No profile to set the photo of" }
        return Completable.defer {
            val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw IOException("Cannot read $uri")
            val image = MultipartBody.Part.createFormData("image", "profile.jpg",
                bytes.toRequestBody("image/jpeg".toMediaType()))
            // The whole cropped picture is the photo: it starts at offset 0, 0.
            ApiClientProvider.getApiService().updateProfileImage(viewModel.portalId, profileId, viewModel.eventId,
                image, width, height, 0, 0, token, "profilephoto")
        }
    }
}
