/*
 * Lets the user edit their name, last name, designation, company and profile photo for the current
 * event, all inside a bottom sheet. Saving posts the text fields as JSON and then refreshes the
 * event. A photo comes from the gallery (request 121) or, after the camera permission is granted,
 * from the camera (123). onActivityResult hands the image to pickImage, which compresses it and
 * opens a square crop screen (69); the cropped image is uploaded before refreshProfile redraws the
 * avatar. The sheet is registered as EditProfileState.listener while its view exists, and
 * cameraImagePath carries the capture file from capturePhoto to the results.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import android.provider.Settings
import android.util.Log
import androidx.core.net.toFile
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.studymetro.attendee.R
import com.yalantis.ucrop.UCropActivity
import com.zoho.backstage.model.EventData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.CancellationException

class EditProfileBottomSheet : BottomSheetDialogFragment(), ProfileUpdateListener {
    /**
     * Set in onViewCreated from the inflated view; any member that touches it earlier throws,
     * because it is lateinit.
     */
    lateinit var baseBinding: ActivityEditProfileBinding
    /**
     * Cached profile from the local database; null makes updateDeleteVisibility read it again,
     * which refreshProfile relies on to force a reload.
     */
    var userProfile: UserProfileEntity? = null
    /**
     * Both ids come from EventData in onViewCreated and go into every save, upload and refresh
     * call.
     */
    lateinit var eventId: String
    lateinit var portalId: String
    /**
     * Path of the current camera capture, set by capturePhoto and read when result 123 arrives;
     * cleared once the crop screen is launched.
     */
    private var cameraImagePath: String? = null
    /**
     * Binding of the progress dialog from the latest pickImage call; its close icon cancels that
     * compression.
     */
    private lateinit var compressImageAndUploadProgressBinding: CompressProgressBinding
    /**
     * Holds subscriptions tied to the view; onDestroyView clears them, which cancels any
     * compression still running.
     */
    private val viewDisposables = CompositeDisposable()

    companion object{
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Sends the four text fields as {"minimalProfileData": {"name", "lastName", "designation",
     * "company"}} and then reloads the event. On failure a generic toast shows and the sheet stays
     * open.
     */
    fun saveProfile() {
        val profileData = JSONObject(mapOf(
            "minimalProfileData" to JSONObject(mapOf(
                "name" to baseBinding.activityEditProfileFirstNameEt.text.toString(),
                "lastName" to baseBinding.activityEditProfileLastNameEt.text.toString(),
                "designation" to baseBinding.activityEditProfileDesignationEt.text.toString(),
                "company" to baseBinding.activityEditProfileCompanyEt.text.toString()
            ))
        ))
        val requestBody = profileData.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val apiCall = ApiClientProvider.api.updateConferenceProfiles(
            portalId,
            eventId,
            requestBody,
            UserSession.getAuthToken()
        )
        // The toast and dismiss run once the update and the profile sync complete.
        apiCall.andThen(EventRepository.refreshEvent(requireContext(), eventId, portalId))
            .toSingle { Unit }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Unit> {
                    JoinDialogs.showToast("Profile updated")
                    // The sheet may have been closed while the request ran, so it is dismissed
                    // only when still added.
                    if (isAdded) dismiss()
                },
                Consumer<Throwable> {
                    JoinDialogs.showToast(R.string.something_went_wrong)
                }
            )
    }

    /**
     * Shows the dot and the delete link only when the profile has a user-uploaded image; a profile
     * that is still null after the database read hides both.
     */
    fun updateDeleteVisibility() {
        // This can run later from onProfileUpdated's UI-thread post, after the sheet has gone.
        if (!isAdded) return
        if (userProfile == null) {
            val userProfileDao = BackstageDatabase.getInstance().userProfileDao()
            userProfile = UserProfileHelper.getUserProfile(portalId, eventId, userProfileDao)
        }
        if (userProfile?.hasUserUploadedImage() != true) {
            baseBinding.activityEditProfileDotTv.hide()
            baseBinding.activityEditProfileDeleteTv.hide()
        } else {
            baseBinding.activityEditProfileDotTv.show()
            baseBinding.activityEditProfileDeleteTv.show()
        }
    }

    /**
     * Inflates without attaching to the container; onViewCreated recovers the binding from the
     * returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ActivityEditProfileBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    /**
     * Opens a themed options dialog whose state reflects whether an avatar should load and whether
     * an uploaded image exists.
     */
    private fun onCameraClicked(v: View) {
        val dialog = Dialog(requireActivity(), R.style.myDialogTheme)
        val dialogProfilePhotoBinding = ProfileEditCameraOptionsDialogBinding.inflate(v.context.inflater)
        dialogProfilePhotoBinding.setState(
            AvatarOptionsState(
                userProfile?.shouldLoadAvatar() == true,
                userProfile?.hasUserUploadedImage() == true
            )
        )
        dialog.setContentView(dialogProfilePhotoBinding.root)
        // Delete, camera and view are hidden once the state is set; their click handlers below are
        // still attached.
        dialogProfilePhotoBinding.delete.hide()
        dialogProfilePhotoBinding.camera.hide()
        dialogProfilePhotoBinding.view.hide()
        dialogProfilePhotoBinding.view.setOnClickListener {
            dialog.dismiss()
        }
        dialogProfilePhotoBinding.gallery.setOnClickListener {
            // Accepts any image type; the result arrives in onActivityResult as request 121.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 121)
            dialog.dismiss()
        }
        dialogProfilePhotoBinding.camera.setOnClickListener {
            openCamera()
            dialog.dismiss()
        }
        dialogProfilePhotoBinding.delete.setOnClickListener {
            showDeleteDialog()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the null-data test because a camera capture written to EXTRA_OUTPUT can
        // return with no data Intent; the photo is read from cameraImagePath instead.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            val imagePath = cameraImagePath
            if (imagePath != null) {
                val file = File(imagePath)
                val imageUri =
                    FileProvider.getUriForFile(this.requireActivity(), "com.studymetro.attendee.provider", file)
                pickImage(imageUri)
            }
            return
        }
        if (data == null || resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            121 -> {
                // Only the first returned URI is used; if none comes back, nothing happens.
                val firstGalleryImage = JoinDialogs.getResultUris(data)?.firstOrNull()
                if (firstGalleryImage != null) {
                    pickImage(firstGalleryImage)
                }
            }

            // Result of the crop screen that pickImage launches.
            69 -> {
                val resultUri =
                    data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
                // Missing dimensions default to 0 and are passed to the upload unchanged.
                val width = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
                val height = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)
                // The cast throws ClassCastException if the host is not a BaseEventActivity.
                val activity = requireContext().findActivity() as BaseEventActivity
                val progressDialog = Dialog(activity, R.style.myDialogTheme)
                // Not cancelable, so the loader stays until the chain finishes.
                progressDialog.setCancelable(false)
                val loaderView = activity.inflater.inflate(R.layout.loader_dialog, null)
                progressDialog.setContentView(loaderView)
                // The upload goes into the activity's disposables, not viewDisposables, so it
                // keeps running if the sheet closes; refreshProfile then returns early.
                val compositeDisposable = activity.disposables
                // The steps run in order: fetch an access token, upload the cropped photo with it,
                // refresh the event, then call refreshProfile. Any failure skips the rest and
                // shows a generic toast.
                val disposable = SignInHelper.fetchAccessToken(activity, null)
                    .flatMapCompletable { token ->
                        ProfilePhotoUploader.upload(activity, resultUri, token, eventId, portalId, width, height)
                    }
                    .andThen(EventRepository.refreshEvent(activity, eventId, portalId))
                    .toSingle { Unit }
                    .doOnSubscribe {
                        progressDialog.show()
                    }
                    .doFinally {
                        // Runs on success, error or disposal, so the loader never stays up.
                        progressDialog.dismiss()
                    }
                    .subscribe(
                        Consumer<Unit> {
                            refreshProfile()
                        },
                        Consumer<Throwable> {
                            JoinDialogs.showToast(R.string.something_went_wrong)
                        }
                    )
                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Stores the updated profile and resends the current text fields through saveProfile. The
     * delete link is updated on the UI thread because that step touches views.
     */
    override fun onProfileUpdated(userProfileEntity: UserProfileEntity) {
        this.userProfile = userProfileEntity
        saveProfile()
        activity?.runOnUiThread {
            updateDeleteVisibility()
        }
    }

    /**
     * Clears any previous capture path, then asks for the camera permission; when it is granted,
     * capturePhoto runs on the main thread.
     */
    fun openCamera() {
        cameraImagePath = null
        UserSession.setPhotoPath(null)
        val activity = requireActivity() as BaseActivity
        val compositeDisposable = activity.disposables
        val disposable = Completable.create(PermissionRequest(activity, Manifest.permission.CAMERA))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action { capturePhoto() },
                Consumer<Throwable> { error ->
                    val action = if (error is PermissionDeniedException) {
                        // A denied permission offers the app's system settings page; any other
                        // error offers a retry of openCamera.
                        View.OnClickListener {
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)))
                        }
                    } else {
                        View.OnClickListener { openCamera() }
                    }
                    val snackbar = Snackbar.make(
                        baseBinding.activityEditProfileSaveBtn,
                        R.string.permission_camera_disabled,
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.setAction(LanguageStrings.get("lbl.allow"), action)
                    snackbar.show()
                }
            )
        // Tied to the activity's disposables, so the request outlives this sheet's view.
        compositeDisposable.add(disposable)
    }

    /**
     * Shows a non-cancelable progress dialog, compresses the chosen image, then opens a 1:1 crop
     * screen on the result.
     */
    fun pickImage(imagePath: Uri) {
        val activity = requireContext().findActivity() as BaseEventActivity
        val dialog = Dialog(activity, R.style.myDialogTheme)
        val progressBinding = CompressProgressBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(progressBinding.root)
        // Stored before takeUntil reads it, so the close icon being watched belongs to this call's
        // own dialog.
        compressImageAndUploadProgressBinding = progressBinding
        progressBinding.statusTv.setText(R.string.preparing)
        dialog.setCancelable(false)
        dialog.show()
        val disposable = ImageCompressor.compress(activity, imagePath)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                dialog.show()
            }
            // Cancel the compression when the close icon is tapped
            .takeUntil(
                compressImageAndUploadProgressBinding.closeIcon.clicks()
                    .map { Unit }
                    .toFlowable(BackpressureStrategy.LATEST)
            )
            .doFinally {
                dialog.dismiss()
            }
            .subscribe(
                Consumer<Uri> { compressedUri ->
                    val primaryColor = ColorResources.getColor("primaryColor", null)
                    val options = Bundle()
                    options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", primaryColor)
                    options.putInt("com.yalantis.ucrop.ToolbarColor", primaryColor)
                    options.putInt(
                        "com.yalantis.ucrop.UcropToolbarWidgetColor",
                        ColorResources.getColor("primaryColorContrast", null)
                    )
                    options.putInt("com.yalantis.ucrop.StatusBarColor", requireActivity().window.statusBarColor)
                    // toFile throws for anything but a file: URI, and such an exception reaches
                    // the error consumer below. For example, a compressed file x.jpg is cropped
                    // into ImageCompressor.outputDir/x.jpg.
                    val croppedFileName = compressedUri.toFile().name
                    val outputUri = Uri.fromFile(File(ImageCompressor.outputDir, croppedFileName))
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", compressedUri)
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                    // Equal X and Y ratios force a square crop.
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
                    bundle.putAll(options)
                    val hostActivity = requireActivity()
                    intent.setClass(hostActivity, UCropActivity::class.java)
                    intent.putExtras(bundle)
                    // Started from the host activity, so the crop result comes back through the
                    // activity's onActivityResult rather than straight to this fragment.
                    hostActivity.startActivityForResult(intent, 69)
                    val imgPath = cameraImagePath
                    // Only a camera capture sets the path, so a gallery pick deletes nothing; the
                    // crop reads the compressed copy, not this original.
                    if (imgPath != null) {
                        val file = File(imgPath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    cameraImagePath = null
                },
                Consumer<Throwable> { error ->
                    val cause = RxExtensionsKt.findNonCompositeCause(error)
                    // Errors whose unwrapped cause is null or a CancellationException are ignored;
                    // all others show a toast, are logged and are reported.
                    if (cause != null && cause !is CancellationException) {
                        JoinDialogs.showToast(R.string.something_went_wrong)
                        Log.e("EditProfileBottomSheet", "Preparing the photo failed", error)
                        RxExtensionsKt.reportError(error, cause)
                    }
                }
            )
        // This subscription ends on completion, on error, on a close-icon tap or when the view is destroyed.
        viewDisposables.add(disposable)
    }

    /**
     * Asks for confirmation before ProfilePhotoUploader.delete runs with this sheet; cancel only
     * closes the dialog.
     */
    fun showDeleteDialog() {
        val locale = AlertDialog.Builder(requireActivity())
        val message = LanguageStrings.get("msg.profile.photo.delete.confirm")
        locale.setMessage(message)
        val positiveAction = LanguageStrings.get("lbl.delete")
        val deleteListener = DialogInterface.OnClickListener { _, _ ->
            ProfilePhotoUploader.delete(this)
        }
        locale.setPositiveButton(positiveAction, deleteListener)
        val negativeAction = LanguageStrings.get("lbl.cancel")
        locale.setNegativeButton(negativeAction) { dialog, _ -> dialog.dismiss() }
        // The styling is applied to the dialog that show() returns, after it is displayed.
        DialogStyling.withColor(locale.show())
    }

    /** Reads the stored profile again and shows its photo and the delete option to match. */
    fun refreshProfile() {
        // The crop upload can finish after the sheet has gone, in which case nothing is touched.
        if (!isAdded) return
        // Clearing the cache makes updateDeleteVisibility read the database again, and the avatar
        // then gets that fresh entity.
        userProfile = null
        updateDeleteVisibility()
        baseBinding.activityEditProfileAvatarAv.setUserProfile(userProfile)
    }

    /** Opens the camera to take a profile photo into a new file of the app's (result 123). */
    private fun capturePhoto() {
        // The timestamp gives each capture its own file in the cache directory.
        val photo = File(requireContext().cacheDir, "profile_" + System.currentTimeMillis() + ".jpg")
        cameraImagePath = photo.absolutePath
        UserSession.setPhotoPath(photo.absolutePath)
        val output = FileProvider.getUriForFile(requireContext(), "com.studymetro.attendee.provider", photo)
        val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, 123)
    }

    override fun onDestroyView() {
        // Cancels any compression still running for this view.
        viewDisposables.clear()
        // Cleared only if the listener is still this sheet, so a registration made by another
        // sheet is kept.
        if (EditProfileState.listener === this) {
            EditProfileState.listener = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the view carries no binding, setup stops here.
        baseBinding = DataBindingUtil.getBinding<ActivityEditProfileBinding>(view) ?: return
        eventId = EventData.getInstance().eventId
        portalId = EventData.getInstance().portalId
        val userProfileDao = BackstageDatabase.getInstance().userProfileDao()
        userProfile = UserProfileHelper.getUserProfile(portalId, eventId, userProfileDao)

        // From here on, onProfileUpdated can reach this sheet until onDestroyView.
        EditProfileState.listener = this
        val s = LanguageStrings.get("lbl.first.name")
        val s2 = LanguageStrings.get("lbl.last.name")
        val s3 = LanguageStrings.get("lbl.designation")
        val s4 = LanguageStrings.get("lbl.organization")

        baseBinding.activityEditProfileFirstNameLabel.text = s
        baseBinding.activityEditProfileLastNameLabel.text = s2
        baseBinding.activityEditProfileDesignationLabel.text = s3
        baseBinding.activityEditProfileOrganizationLabel.text = s4

        baseBinding.activityEditProfileAvatarAv.setUserProfile(userProfile)
        updateDeleteVisibility()
        baseBinding.activityEditProfileDeleteTv.setOnClickListener {
            showDeleteDialog()
        }
        baseBinding.activityEditProfileChangePhotoTv.setOnClickListener {
            onCameraClicked(it)
        }
        baseBinding.activityEditProfileCameraIv.setOnClickListener {
            onCameraClicked(it)
        }
        baseBinding.activityEditProfileCloseIv.setOnClickListener {
            dismiss()
        }
        // With no stored profile, the fields stay empty and the save button gets no listener.
        val userProfile = userProfile ?: return
        baseBinding.activityEditProfileFirstNameEt.text = userProfile.name
        baseBinding.activityEditProfileLastNameEt.text = userProfile.lastName
        baseBinding.activityEditProfileDesignationEt.text = userProfile.designation
        baseBinding.activityEditProfileCompanyEt.text = userProfile.company
        baseBinding.activityEditProfileSaveBtn.setOnClickListener {
            saveProfile()
        }
    }
}
