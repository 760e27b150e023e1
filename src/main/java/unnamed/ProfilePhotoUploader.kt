package unnamed

import android.app.Dialog
import android.content.Context
import android.net.Uri
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Puts up and deletes the signed-in user's profile photo in an event (the quick profile edit's). */
object ProfilePhotoUploader {

    private fun profileId(eventId: String, portalId: String): String {
        val dao = BackstageDatabase.getInstance().userProfileDao()
        return checkNotNull(UserProfileHelper.getUserProfile(portalId, eventId, dao)?.id) { "No profile stored" }
    }

    /**
     * Sends the cropped photo at [uri] ([width] by [height] pixels) as the user's profile photo,
     * with session [token]. Reads the file when subscribed to.
     */
    @JvmStatic
    fun upload(context: Context, uri: Uri, token: String, eventId: String, portalId: String, width: Int,
            height: Int): Completable = Completable.defer {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("Cannot read $uri")
        val image = MultipartBody.Part.createFormData("image", "profile.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        // The whole cropped picture is the photo: it starts at offset 0, 0.
        ApiClientProvider.getApiService().updateProfileImage(portalId, profileId(eventId, portalId), eventId, image,
            width, height, 0, 0, token, "profilephoto")
    }

    /**
     * Deletes the user's profile photo, refreshes the event's data and shows the sheet's profile
     * again; a loader covers the work.
     */
    @JvmStatic
    fun delete(sheet: EditProfileBottomSheet) {
        val activity = sheet.requireActivity() as BaseActivity
        val eventId = sheet.eventId
        val portalId = sheet.portalId
        val dialog = Dialog(activity, R.style.myDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(activity.inflater.inflate(R.layout.loader_dialog, null))
        activity.disposables.add(
            SignInHelper.fetchAccessToken(activity, portalId)
                .flatMapCompletable { token ->
                    ApiClientProvider.getApiService().deleteProfileImage(portalId, profileId(eventId, portalId), eventId, token)
                }
                .andThen(EventRepository.refreshEvent(activity, eventId, portalId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog.show() }
                .doFinally { dialog.dismiss() }
                .subscribe({ sheet.refreshProfile() }, { JoinDialogs.showToast(R.string.something_went_wrong) })
        )
    }
}
