/*
 * Lets the user edit their profile fields and replace their avatar. onCreate loads the profile for
 * the current portal and event, fills the labelled text fields, styles the status bar and wires
 * the buttons. A new photo arrives either as the file at photoPath (request 123) or as URIs in the
 * result of request 12, and both go through showPreparingDialog, which starts the crop screen. The
 * crop result (request 69) refreshes the event, fetches an access token and uploads the cropped
 * image behind a loader dialog. Its subscription, like the permission request's, is kept in the
 * activity's CompositeDisposable.
 */
package com.zoho.backstage.activity;

import kotlin.collections.CollectionsKt;
import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity;
import com.zoho.backstage.view.ZTextView;

import java.io.File;
import java.util.List;

import unnamed.ConsumerWrapper;
import unnamed.CameraOptionClickListener;
import unnamed.ActivityUtils;
import io.reactivex.Single;
import unnamed.AvatarErrorHandler;
import unnamed.ProfileEditCameraOptionsDialogBinding;
import unnamed.AvatarOptionsState;
import unnamed.AvatarSuccessHandler;
import unnamed.AvatarUploadFunction;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CameraClickListener;
import unnamed.CropLauncher;
import androidx.core.content.ContextCompat;
import unnamed.PermissionRequest;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.DialogActionClickListener;
import unnamed.DialogCloseClickListener;
import unnamed.DialogDismissAction;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EditProfileActionListener;
import unnamed.ActivityEditProfileBinding;
import unnamed.EventRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinDialogs;
import unnamed.LanguageStrings;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.LoaderDialogAction;
import unnamed.NoOpClickListener;
import unnamed.PendingActionRunnable;
import unnamed.PermissionDeniedException;
import unnamed.PermissionGrantedAction;
import unnamed.ProgressDialogBinding;
import unnamed.ProfileActionClickListener;
import unnamed.ProfileFieldClickListener;
import unnamed.SignInHelper;
import kotlin.Unit;
import unnamed.UploadErrorHandler;
import unnamed.UserProfileDao;
import unnamed.UserProfileHelper;
import unnamed.ViewVisibility;

public final class EditProfileActivity extends BaseActivity {

    public final Lazy binding$delegate;
    public final Lazy rootView$delegate;
    /**
     * Loaded in onCreate and possibly null. onCameraClicked tolerates null, but the field filling
     * in onCreate requires a profile.
     */
    public UserProfileEntity userProfile;
    /**
     * Path of the file read on request 123. It is cleared at the start of every camera permission
     * request so an earlier path is not reused.
     */
    public String photoPath;

    public EditProfileActivity() {
        this.binding$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public ActivityEditProfileBinding invoke() {
                ActivityEditProfileBinding binding = ActivityEditProfileBinding.inflate(ActivityUtils.getInflater(EditProfileActivity.this));
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                return binding;
            }
        });
        this.rootView$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public View invoke() {
                View view = EditProfileActivity.this.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "baseBinding.root");
                return view;
            }
        });
    }

    /**
     * Static bridge that forwards a click to the private onCameraClicked; the clicked view must be
     * non-null.
     */
    public static void onCameraClickHandler$lambda$4(EditProfileActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.onCameraClicked(it);
    }

    /**
     * Builds the avatar options dialog. Both flags fall back to false when no profile is loaded.
     * The delete and view rows are hidden right after the state is set, yet delete still receives
     * a click listener.
     */
    private final void onCameraClicked(View view) {
        final Dialog dialog = new Dialog(this, com.studymetro.attendee.R.style.myDialogTheme);
        ProfileEditCameraOptionsDialogBinding optionsBinding = ProfileEditCameraOptionsDialogBinding.inflate(ActivityUtils.getInflater(view.getContext()));
        Intrinsics.checkNotNullExpressionValue(optionsBinding, "inflate(view.inflater)");
        UserProfileEntity userProfileEntity = this.userProfile;
        boolean hasUploadedImage = false;
        boolean shouldLoadAvatar = userProfileEntity != null && userProfileEntity.shouldLoadAvatar();
        UserProfileEntity userProfileEntity2 = this.userProfile;
        if (userProfileEntity2 != null && userProfileEntity2.hasUserUploadedImage()) {
            hasUploadedImage = true;
        }
        optionsBinding.setState(new AvatarOptionsState(shouldLoadAvatar, hasUploadedImage));
        ZTextView delete = optionsBinding.delete;
        Intrinsics.checkNotNullExpressionValue(delete, "binding.delete");
        ViewVisibility.hide(delete);
        ZTextView view2 = optionsBinding.view;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.view");
        ViewVisibility.hide(view2);
        optionsBinding.camera.setOnClickListener(new CameraOptionClickListener(dialog, this, 2));
        optionsBinding.gallery.setOnClickListener(new DialogActionClickListener(dialog, this, 1));
        optionsBinding.delete.setOnClickListener(new DialogCloseClickListener(dialog, 2));
        dialog.setContentView(optionsBinding.getRoot());
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled by the user and is dismissed as soon as CropLauncher.start
     * returns, so it is visible only while that call runs.
     */
    public final void showPreparingDialog(final Uri uri) {
        final Dialog dialog = new Dialog(this, com.studymetro.attendee.R.style.myDialogTheme);
        ProgressDialogBinding inflate = ProgressDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(inflate.getRoot());
        inflate.message.setText(com.studymetro.attendee.R.string.preparing);
        dialog.setCancelable(false);
        dialog.show();
        // The crop screen answers with request 69 (handled in onActivityResult).
        CropLauncher.start(this, uri);
        dialog.dismiss();
    }

    /**
     * Asks for the camera permission through an Rx Completable whose outcome is handled on the
     * main thread. Success runs the granted action. Any error shows a snackbar with an "allow"
     * action, which does nothing for a PermissionDeniedException and runs the profile action
     * listener for any other error.
     */
    public final void requestCameraPermission() {
        this.photoPath = null;
        CompositeDisposable disposables = getDisposables();
        // The third argument is always true: 4 & 4 is 4, which is not zero.
        PermissionRequest permissionRationale = new PermissionRequest(this, "android.permission.CAMERA", (4 & 4) != 0);
        Completable permissionTask = Completable.create(permissionRationale).observeOn(AndroidSchedulers.mainThread());
        PermissionGrantedAction grantedAction = new PermissionGrantedAction(this, 1);
        Function1 errorHandler = new Function1() {
            @Override
            public Object invoke(Object error) {
                View.OnClickListener onClickListener;
                if ((Throwable) error instanceof PermissionDeniedException) {
                    onClickListener = NoOpClickListener.INSTANCE;
                } else {
                    EditProfileActivity editProfileActivity = EditProfileActivity.this;
                    onClickListener = new EditProfileActionListener(editProfileActivity, 1);
                }
                // Duration 0 is Snackbar.LENGTH_LONG, and the snackbar is anchored to the camera
                // icon.
                Snackbar snackbar = Snackbar.make(EditProfileActivity.this.getBinding().activityEditProfileCameraIv, com.studymetro.attendee.R.string.permission_camera_disabled, 0);
                snackbar.setAction(LanguageStrings.get("lbl.allow"), onClickListener);
                snackbar.show();
                return Unit.INSTANCE;
            }
        };
        // Adding the subscription to the shared disposables lets it be disposed together with them
        // instead of outliving the screen.
        disposables.add(permissionTask.subscribe(grantedAction, new ConsumerWrapper(errorHandler)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This result is checked before the null-intent test because it reads the
        // photo from photoPath, not from the returned intent.
        if (resultCode == RESULT_OK && requestCode == 123) {
            String str = this.photoPath;
            if (str != null) {
                Uri uri = FileProvider.getUriForFile(this, "com.studymetro.attendee.provider", new File(str));
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                showPreparingDialog(uri);
            }
            return;
        }
        if (intent != null && resultCode == RESULT_OK) {
            if (requestCode != 12) {
                if (requestCode == 69) {
                    Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (outputUri != null) {
                        // Width and height default to 0 when the crop result lacks them, and both
                        // are passed to the upload function unchanged.
                        int imageWidth = intent.getIntExtra("com.yalantis.ucrop.ImageWidth", 0);
                        int imageHeight = intent.getIntExtra("com.yalantis.ucrop.ImageHeight", 0);
                        Dialog dialog = new Dialog(this, com.studymetro.attendee.R.style.myDialogTheme);
                        dialog.setCancelable(false);
                        dialog.setContentView(ActivityUtils.getInflater(this).inflate(com.studymetro.attendee.R.layout.loader_dialog, null));
                        CompositeDisposable disposables = getDisposables();
                        // The token fetch is only assembled here; it runs once the event refresh
                        // below has completed.
                        Single tokenTask = SignInHelper.fetchAccessToken(this, null);
                        AvatarUploadFunction uploadFunction = new AvatarUploadFunction(this, outputUri, imageWidth, imageHeight);
                        FunctionAdapter uploadAdapter = new FunctionAdapter(uploadFunction, 2);
                        // singleOrError fails the upload if the mapped observable emits no item or
                        // more than one.
                        Single uploadTask = tokenTask.flatMapObservable(uploadAdapter).singleOrError();
                        Completable refreshTask = EventRepository.refreshEvent(this, getEventId(), getPortalId(), false, false);
                        // andThen subscribes to the token-and-upload step only after the refresh
                        // completes, so a failed refresh skips the upload.
                        Single refreshThenUpload = refreshTask.andThen(uploadTask);
                        UploadErrorHandler uploadErrorHandler = new UploadErrorHandler(this, 0);
                        // UploadErrorHandler hands an upload or refresh error on as its underlying
                        // cause.
                        Single resumedTask = refreshThenUpload.onErrorResumeNext(uploadErrorHandler);
                        LoaderDialogAction loaderAction = new LoaderDialogAction(dialog);
                        FunctionAdapter loaderAdapter = new FunctionAdapter(loaderAction, 2);
                        // doOnSubscribe hands the dialog to the loader action before the refresh
                        // starts. doAfterTerminate dismisses it after the success or error handler
                        // has run, on either path.
                        Single withLoader = resumedTask.doOnSubscribe(loaderAdapter);
                        DialogDismissAction dismissAction = new DialogDismissAction(dialog, 0);
                        Single avatarTask = withLoader.doAfterTerminate(dismissAction);
                        AvatarSuccessHandler successHandler = new AvatarSuccessHandler(this);
                        ConsumerWrapper onSuccess = new ConsumerWrapper(successHandler);
                        AvatarErrorHandler avatarErrorHandler = new AvatarErrorHandler(this);
                        ConsumerWrapper onError = new ConsumerWrapper(avatarErrorHandler);
                        ConsumerSingleObserver consumerObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                        avatarTask.subscribe(consumerObserver);
                        // Registering the observer lets a pending upload be disposed with the
                        // activity's other subscriptions.
                        disposables.add(consumerObserver);
                    }
                }
            } else {
                // Only the first returned URI is used; a null or empty list does nothing.
                List<Uri> uris = JoinDialogs.getResultUris(intent);
                if (uris != null) {
                    Uri uri = CollectionsKt.firstOrNull(uris);
                    if (uri != null) {
                        showPreparingDialog(uri);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The profile comes from the local database for the current portal and event id. The
        // fields below require it to exist, since each checkNotNull throws otherwise.
        UserProfileDao userProfileDao = BackstageDatabase.holder.getInstance().userProfileDao();
        this.userProfile = UserProfileHelper.getUserProfile(getPortalId(), getEventId(), userProfileDao);
        String firstNameLabel = LanguageStrings.get("lbl.first.name");
        String lastNameLabel = LanguageStrings.get("lbl.last.name");
        String designationLabel = LanguageStrings.get("lbl.designation");
        String organizationLabel = LanguageStrings.get("lbl.organization");
        getBinding().activityEditProfileFirstNameLabel.setText(firstNameLabel);
        getBinding().activityEditProfileLastNameLabel.setText(lastNameLabel);
        getBinding().activityEditProfileDesignationLabel.setText(designationLabel);
        getBinding().activityEditProfileOrganizationLabel.setText(organizationLabel);
        getBinding().activityEditProfileAvatarAv.setUserProfile(this.userProfile);
        // Colours the status bar. The translucent-status flag (67108864 is
        // FLAG_TRANSLUCENT_STATUS) must be cleared for setStatusBarColor to take effect. Clearing
        // bit 0x2000 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) keeps the status bar icons light.
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, com.studymetro.attendee.R.color.port_gore));
        getWindow().clearFlags(67108864);
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        runOnUiThread(new PendingActionRunnable(this, 14));
        getBinding().activityEditProfileSaveBtn.setOnClickListener(new ProfileActionClickListener(this, 1));
        getBinding().activityEditProfileDeleteTv.setOnClickListener(new EditProfileActionListener(this, 0));
        getBinding().activityEditProfileChangePhotoTv.setOnClickListener(new ProfileFieldClickListener(this, 4));
        getBinding().activityEditProfileCloseIv.setOnClickListener(new BackClickListener(this, 3));
        TextView firstNameView = getBinding().activityEditProfileFirstNameEt;
        UserProfileEntity profile = this.userProfile;
        // Throws NullPointerException if no profile was loaded; the same check repeats before each
        // field below.
        Intrinsics.checkNotNull(profile);
        firstNameView.setText(profile.getName());
        TextView lastNameView = getBinding().activityEditProfileLastNameEt;
        UserProfileEntity profile1 = this.userProfile;
        Intrinsics.checkNotNull(profile1);
        lastNameView.setText(profile1.getLastName());
        TextView designationView = getBinding().activityEditProfileDesignationEt;
        UserProfileEntity profile2 = this.userProfile;
        Intrinsics.checkNotNull(profile2);
        designationView.setText(profile2.getDesignation());
        TextView organizationView = getBinding().activityEditProfileCompanyEt;
        UserProfileEntity profile3 = this.userProfile;
        Intrinsics.checkNotNull(profile3);
        organizationView.setText(profile3.getCompany());
        getBinding().activityEditProfileCameraIv.setOnClickListener(new CameraClickListener(this, 2));
    }

    /**
     * Empty; this screen sets up its views in onCreate instead.
     */
    @Override
    public final void initView(Bundle bundle) {
    }

    public final ActivityEditProfileBinding getBinding() {
        return (ActivityEditProfileBinding) this.binding$delegate.getValue();
    }

    @Override
    public final View getLayoutView() {
        return (View) this.rootView$delegate.getValue();
    }
}
