/*
 * Lets the user edit their profile through a form bound to ProfileEditViewModel, a toolbar menu
 * that saves or resets it, and an avatar options dialog. Photo changes start in onCameraClicked
 * and take the camera, gallery or delete path. Camera and gallery results come back through
 * onActivityResult and are handed to CropLauncher by showPreparingDialog. A result under
 * UCrop.REQUEST_CROP is then sent through a token-then-upload chain. cameraPath is the state
 * shared between camera() and onActivityResult. Each network chain is added to disposables and
 * shows a non-cancelable loader while it runs.
 */
package com.zoho.backstage.accountSettings.edit

import unnamed.NetworkUtil
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.studymetro.attendee.R
import com.yalantis.ucrop.UCrop
import com.zoho.backstage.activity.ImageDialog
import java.io.File
import unnamed.ActivityProfileEditBinding
import unnamed.BaseActivity
import unnamed.AvatarOptionsState
import unnamed.ProfileEditCameraOptionsDialogBinding
import unnamed.CropRequest
import unnamed.ErrorHandler
import unnamed.ConsumerWrapper
import unnamed.CropLauncher
import unnamed.EmailSignInAction
import unnamed.UserDataFetcher
import unnamed.EventRepository
import unnamed.JoinDialogs
import unnamed.LanguageStrings
import unnamed.PermissionDeniedException
import unnamed.PermissionRequest
import unnamed.ProgressDialogBinding
import unnamed.ProfileEditViewModel
import unnamed.ProfileSaveConsumer
import unnamed.ProfileSaveRequestMapper
import unnamed.ResultHandler
import unnamed.SignInHelper
import unnamed.UploadErrorHandler
import unnamed.enableIconsInMenu
import unnamed.inflater
import io.reactivex.rxkotlin.plusAssign

class ProfileEditActivity : BaseActivity() {

    /**
     * Absolute path of the file the camera was told to write to. It is set in camera(), cleared
     * before each permission request so a path from an earlier capture is not reused, and read
     * back when request code 123 returns.
     */
    private var cameraPath: String? = null

    /**
     * Built lazily because it takes the activity itself; the same instance is bound to both the
     * layout and the nested profile form.
     */
    val viewModel by lazy {
        ProfileEditViewModel(this, ProfileEditToggleListener(this))
    }

    /**
     * Inflated on first access. profileForm is force-unwrapped, so the layout must contain that
     * form or this throws.
     */
    private val binding by lazy {
        ActivityProfileEditBinding.inflate(inflater)
                .apply {
                    setViewModel(viewModel)
                    profileForm!!.setViewModel(viewModel)
                }
    }

    override val rootView: View by lazy { binding.root }
    /**
     * Decides whether onCreateOptionsMenu inflates the save and reset menu; isInEditMode is copied
     * from it each time the menu is created.
     */
    @JvmField
    var showIconsInMenu = true
    @JvmField
    var isInEditMode = false

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Shows a non-cancelable preparing dialog around the CropLauncher.start call for the given
     * image uri, and dismisses it as soon as that call returns.
     */
    private fun showPreparingDialog(uri: Uri) {
        val dialog = Dialog(this, R.style.myDialogTheme)
        val binding = ProgressDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        binding.message.setText(R.string.preparing)
        dialog.setCancelable(false)
        dialog.show()
        CropLauncher.start(this, uri)
        dialog.dismiss()
    }

    /** Opens the camera to take a profile photo into a new file of the app's (result 123). */
    private fun camera(view: View) {
        // The name carries the current time in milliseconds, so each capture gets its own file in
        // the cache directory.
        val photo = File(cacheDir, "profile_" + System.currentTimeMillis() + ".jpg")
        cameraPath = photo.absolutePath
        // The camera app gets a content uri from the FileProvider rather than a file path, and
        // FLAG_GRANT_WRITE_URI_PERMISSION lets it write there.
        val output = FileProvider.getUriForFile(view.context, "com.studymetro.attendee.provider", photo)
        val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, 123)
    }

    /** Lets the user pick a picture (result 12). */
    private fun pickMedia(view: View) {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 12)
    }

    /** Deletes the profile photo on the server, then reloads the profile. */
    private fun remove(view: View) {
        val dialog = Dialog(this, R.style.myDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(inflater.inflate(R.layout.loader_dialog, null))
        // Fetches a token for the portal, runs EmailSignInAction with it, then runs refreshEvent
        // for the current event, with a null event or portal id sent as an empty string. The
        // loader shows on subscribe and is dismissed on any outcome, and toSingle passes the
        // activity to ResultHandler.
        disposables += SignInHelper.fetchAccessToken(this, viewModel.portalId)
                .flatMapCompletable { token -> EmailSignInAction(viewModel).invoke(token) as Completable }
                .andThen(EventRepository.refreshEvent(this, viewModel.eventId.orEmpty(), viewModel.portalId.orEmpty()))
                .toSingle { this }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog.show() }
                .doFinally { dialog.dismiss() }
                .subscribe(ResultHandler(this), UploadErrorHandler(this))
    }

    fun requestCameraPermission() {
        cameraPath = null
        // PermissionRequest drives a Completable on the main thread: completion opens the camera,
        // and an error shows a snackbar.
        disposables += Completable.create(PermissionRequest(this, Manifest.permission.CAMERA))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    camera(rootView)
                }, { t ->
                    val listener = if (t is PermissionDeniedException) View.OnClickListener { } else View.OnClickListener {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)))
                    }
                    val snackbar = Snackbar.make(binding.container, R.string.permission_camera_disabled, Snackbar.LENGTH_LONG)
                    snackbar.setAction(LanguageStrings["lbl.allow"], listener)
                    snackbar.show()
                })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result is checked before the null-data test below because a capture written
        // to EXTRA_OUTPUT may come back with no Intent, so the image is read from cameraPath
        // instead. If cameraPath was cleared, the result is dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            val path = cameraPath
            if (path != null) {
                val contentUri = FileProvider.getUriForFile(this, "com.studymetro.attendee.provider", File(path))
                showPreparingDialog(contentUri)
            }
            return
        }
        // Every other request needs both RESULT_OK and a result Intent.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            12 -> {
                // Only the first uri is used: a result with three images crops just the first, and
                // a result with none does nothing.
                val sessionUris = JoinDialogs.getResultUris(data)
                val firstUri = sessionUris?.firstOrNull()
                if (firstUri != null) {
                    showPreparingDialog(firstUri)
                }
            }

            UCrop.REQUEST_CROP -> {
                val uri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
                if (uri != null) {
                    // Width and height fall back to 0 when the crop result lacks them.
                    val width = data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0)
                    val height = data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 0)

                    val dialog = Dialog(this, R.style.myDialogTheme)
                    dialog.setCancelable(false)
                    dialog.setContentView(inflater.inflate(R.layout.loader_dialog, null))

                    // Steps run in this order: fetch a token, run the crop request, then reload
                    // sessions for the event and the user's details, which store the new photo.
                    // toSingle hands the activity to ResultHandler.
                    // doFinally dismisses the loader on success, error or disposal.
                    disposables += SignInHelper.fetchAccessToken(this, null)
                            .flatMapCompletable(CropRequest(this, uri, width, height))
                            .andThen(EventRepository.refreshSessions(this, viewModel.eventId.orEmpty(), viewModel.portalId.orEmpty()))
                            .andThen(UserDataFetcher.fetchUserDetails(this, viewModel.eventId, viewModel.portalId).ignoreElement())
                            .toSingle { this }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { dialog.show() }
                            .doFinally { dialog.dismiss() }
                            .subscribe(ResultHandler(this), UploadErrorHandler(this))
                }
            }
        }
    }

    fun onCameraClicked(view: View) {
        // Both dialog flags come from the current profile and are false when no profile is loaded
        // yet. Each option dismisses the dialog before it starts its action.
        val profileLiveData = viewModel.profile
        val dialog = Dialog(this, R.style.myDialogTheme)
        val binding = ProfileEditCameraOptionsDialogBinding.inflate(view.context.inflater)
        binding.setState(AvatarOptionsState(profileLiveData.value?.shouldLoadAvatar() == true,
                profileLiveData.value?.hasUserUploadedImage() == true))
        binding.view.setOnClickListener {
            dialog.dismiss()
            ImageDialog.launch(this, profileLiveData.value?.avatar)
        }

        binding.camera.setOnClickListener {
            dialog.dismiss()
            requestCameraPermission()
        }

        binding.gallery.setOnClickListener {
            dialog.dismiss()
            pickMedia(rootView)
        }

        binding.delete.setOnClickListener {
            dialog.dismiss()
            remove(rootView)
        }

        dialog.setContentView(binding.root)
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showIconsInMenu) {
            menuInflater.inflate(R.menu.profile_edit, menu)
            menu.enableIconsInMenu(null)
        }
        // Set whether or not the menu was inflated, so after menu creation it always mirrors
        // showIconsInMenu.
        isInEditMode = showIconsInMenu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                val view = binding.root
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                with(viewModel) {
                    // With no profile loaded, save does nothing. Because with is inline, this
                    // return leaves onOptionsItemSelected itself.
                    val profileModel = profile.value ?: return true
                    // A null or empty first name fails. For example, "" skips the save and posts
                    // the error below, while a single space still passes because only emptiness is
                    // checked.
                    val firstNameValid = firstName.value?.let { it.isNotEmpty() } ?: false
                    if (firstNameValid) {
                        if (!NetworkUtil.isConnected(null)) {
                            JoinDialogs.showToast(R.string.no_internet)
                            return true
                        }

                        val dialog = Dialog(context, R.style.myDialogTheme)
                        dialog.setCancelable(false)
                        dialog.setContentView(dialog.context.inflater.inflate(R.layout.loader_dialog, null))
                        // The request is built inside fromCallable so that prepareProfileRequest
                        // runs on the io scheduler along with editProfile.
                        // ProfileSaveRequestMapper turns the response into a Completable, and
                        // results come back on the main thread. Inside with, this is the view
                        // model, so ProfileSaveConsumer and ErrorHandler both receive it.
                        disposables += Single.fromCallable {
                            prepareProfileRequest()
                        }
                                .flatMap { request -> editProfile(request, profileModel) }
                                .flatMapCompletable(ProfileSaveRequestMapper)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { dialog.show() }
                                .doFinally { dialog.dismiss() }
                                .subscribe(ProfileSaveConsumer(this), ConsumerWrapper(ErrorHandler(this)))
                    } else {
                        // The localized string is used first; the bundled resource is the fallback
                        // when the lookup returns null.
                        errorMessage.postValue(LanguageStrings["msg.error.profile.first.name.empty"]
                                ?: getString(R.string.first_name_empty))
                    }
                }
            }
            R.id.reset -> {
                // Resets the form through the view model, then hides the keyboard in the same way
                // save does.
                viewModel.reset()
                val view = binding.root
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // Returns true for every item, including ids this method does not handle.
        return true
    }

    override fun getContentView(): View? {
        return rootView
    }
}
