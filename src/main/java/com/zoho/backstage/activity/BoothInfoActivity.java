/*
 * Shows one exhibitor's booth. The exhibitor id comes from the launching intent, and both the
 * exhibitor record and its booth materials are read from the local database. Materials are split
 * by type into a videos list (type 0) and a collaterals list (every other type), and each list is
 * shown with its heading only when it is non-empty. The activity registers itself as the global
 * exhibitor listener so onExhibitorUpdated can rebuild the bound state, and it unregisters in
 * onDestroy. onCredentials is the CredentialCallback both material adapters receive; it opens a
 * preview dialog that plays either a web page or a YouTube video.
 */
package com.zoho.backstage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.zoho.backstage.model.onAir.expo.BoothMaterials;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;
import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView;
import com.zoho.backstage.view.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActivityBoothInfoBinding;
import unnamed.ActivityUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BoothMaterialsAdapter;
import unnamed.CredentialCallback;
import unnamed.DialogButtonClickListener;
import unnamed.ExhibitorInfoState;
import unnamed.ExhibitorUpdateListener;
import kotlin.jvm.functions.Function0;
import unnamed.GlobalEventHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.PanoramicVideoBinding;
import unnamed.ViewVisibility;
import unnamed.YoutubePlayerListener;

public final class BoothInfoActivity extends BaseActivity implements CredentialCallback, ExhibitorUpdateListener, YoutubePlayerListener {

    /**
     * Inflated on the first getBinding call. getLayoutView reads the root through
     * rootView$delegate, which forces this inflation.
     */
    public final Lazy binding$delegate;
    public final Lazy rootView$delegate;
    public final BackstageDatabase database;
    /**
     * Set only in initView and read through getExhibitorId, which throws while it is still unset.
     */
    public String exhibitorId;

    public BoothInfoActivity() {
        this.binding$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public ActivityBoothInfoBinding invoke() {
                ActivityBoothInfoBinding binding = ActivityBoothInfoBinding.inflate(ActivityUtils.getInflater(BoothInfoActivity.this));
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                return binding;
            }
        });
        this.rootView$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public View invoke() {
                View view = BoothInfoActivity.this.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "baseBinding.root");
                return view;
            }
        });
        // Obtained at construction and used for every exhibitor and booth-materials query on this
        // screen.
        this.database = BackstageDatabase.holder.getInstance();
    }

    @Override
    public final void initView(Bundle bundle) {
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
        ActivityUtils.applyInsets(this, root);
        String stringExtra = getIntent().getStringExtra("exhibitorId");
        // A missing "exhibitorId" extra fails here with a null-check exception, before any
        // database read.
        Intrinsics.checkNotNull(stringExtra);
        this.exhibitorId = stringExtra;
        ExhibitorEntity exhibitor = this.database.exhibitorDao().getExhibitor(getExhibitorId());
        // The state object is replaced rather than mutated whenever the exhibitor changes;
        // onExhibitorUpdated repeats these two steps.
        getBinding().setState(new ExhibitorInfoState(this, exhibitor));
        getBinding().backButton.setOnClickListener(new BackClickListener(this, 2));
        // Overwrites any listener already held, so only the most recently opened booth screen
        // receives exhibitor updates.
        GlobalEventHolder.exhibitorListener = this;
        List<BoothMaterials> materials = this.database.boothMaterialsDao().getBoothMaterials(getExhibitorId());
        // With no materials, the materials panel and both lists keep the visibility the layout
        // gives them, and no adapter is set.
        if (!materials.isEmpty()) {
            NestedScrollView materialsView = getBinding().activityBoothInfoMaterilasView;
            Intrinsics.checkNotNullExpressionValue(materialsView, "baseBinding.activityBoothInfoMaterilasView");
            ViewVisibility.show(materialsView);
            // Collects materials of type 0. isVideo is reset to 0 on every pass, so each item is
            // judged only on its own type.
            ArrayList videos = new ArrayList<>();
            Iterator<BoothMaterials> iterator = materials.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int isVideo = 0;
                if (!hasNext) {
                    break;
                }
                Object material;
                Object item = material = iterator.next();
                if (((BoothMaterials) material).getMaterialType() == 0) {
                    isVideo = 1;
                }
                if (isVideo != 0) {
                    videos.add(item);
                }
            }
            // Heading and list are shown or hidden together, so an empty section leaves no title
            // without content.
            if (!videos.isEmpty()) {
                ZRecyclerView videosRv = getBinding().activityBoothInfoVideosRv;
                Intrinsics.checkNotNullExpressionValue(videosRv, "baseBinding.activityBoothInfoVideosRv");
                ViewVisibility.show(videosRv);
                ZTextView videosTv = getBinding().activityBoothInfoVideosTv;
                Intrinsics.checkNotNullExpressionValue(videosTv, "baseBinding.activityBoothInfoVideosTv");
                ViewVisibility.show(videosTv);
                BoothMaterialsAdapter adapter = new BoothMaterialsAdapter(this, videos, this);
                getBinding().activityBoothInfoVideosRv.setAdapter(adapter);
            } else {
                ZRecyclerView videosRv = getBinding().activityBoothInfoVideosRv;
                Intrinsics.checkNotNullExpressionValue(videosRv, "baseBinding.activityBoothInfoVideosRv");
                ViewVisibility.hide(videosRv);
                ZTextView videosTv = getBinding().activityBoothInfoVideosTv;
                Intrinsics.checkNotNullExpressionValue(videosTv, "baseBinding.activityBoothInfoVideosTv");
                ViewVisibility.hide(videosTv);
            }
            // This second pass over the same list takes every non-zero type, so each material
            // lands in exactly one list. For types [0, 2, 0], the first and third items go to
            // videos and the second goes to collaterals.
            ArrayList collaterals = new ArrayList<>();
            Iterator<BoothMaterials> iterator1 = materials.iterator();
            while (iterator1.hasNext()) {
                Object material;
                Object item = material = iterator1.next();
                if ((((BoothMaterials) material).getMaterialType() != 0 ? 1 : 0) != 0) {
                    collaterals.add(item);
                }
            }
            if (!collaterals.isEmpty()) {
                ZRecyclerView collateralsRv = getBinding().activityBoothInfoCollateralsRv;
                Intrinsics.checkNotNullExpressionValue(collateralsRv, "baseBinding.activityBoothInfoCollateralsRv");
                ViewVisibility.show(collateralsRv);
                ZTextView collateralsTv = getBinding().activityBoothInfoCollateralsTv;
                Intrinsics.checkNotNullExpressionValue(collateralsTv, "baseBinding.activityBoothInfoCollateralsTv");
                ViewVisibility.show(collateralsTv);
                BoothMaterialsAdapter adapter = new BoothMaterialsAdapter(this, collaterals, this);
                getBinding().activityBoothInfoCollateralsRv.setAdapter(adapter);
                return;
            }
            ZRecyclerView collateralsRv = getBinding().activityBoothInfoCollateralsRv;
            Intrinsics.checkNotNullExpressionValue(collateralsRv, "baseBinding.activityBoothInfoCollateralsRv");
            ViewVisibility.hide(collateralsRv);
            ZTextView collateralsTv = getBinding().activityBoothInfoCollateralsTv;
            Intrinsics.checkNotNullExpressionValue(collateralsTv, "baseBinding.activityBoothInfoCollateralsTv");
            ViewVisibility.hide(collateralsTv);
            return;
        }
    }

    /**
     * The YoutubePlayerListener callbacks are empty. The preview player receives this activity as
     * its listener, but no playback event changes the screen.
     */
    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onBackPressed() {
        finish();
        // Gives the screen being returned to no enter animation, while this one slides down out of
        // view.
        overridePendingTransition(0, com.studymetro.attendee.R.anim.slide_out_down);
    }

    @Override
    public final View getLayoutView() {
        return (View) this.rootView$delegate.getValue();
    }

    @Override
    public final void onVideoReady() {
    }

    /**
     * youtubeUrl may be null, but url and resorce may not. The dialog is cancelable, and its
     * window background is made transparent so only the inflated layout's own shape shows.
     */
    @Override
    public final void onCredentials(String url, String youtubeUrl, String resorce) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(resorce, "resorce");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = ActivityUtils.getInflater(this);
        View view = PanoramicVideoBinding.inflate(inflater).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "inflate(inflater).root");
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "dialogBuilder.create()");
        // Reads back the binding that inflate attached to the root view. A null result ends the
        // method without the dialog ever being shown.
        PanoramicVideoBinding panoramicVideoBinding = (PanoramicVideoBinding) DataBindingUtil.getBinding(view);
        if (panoramicVideoBinding == null) {
            return;
        }
        Window window = create.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The close icon's listener holds the dialog, and the download icon's listener holds
        // resorce.
        panoramicVideoBinding.materialPreviewCloseIv.setOnClickListener(new DialogButtonClickListener(create, 0));
        panoramicVideoBinding.materialPreviewDownloadIv.setOnClickListener(new ActionClickListener(this, resorce, 1));
        // A null or empty youtubeUrl selects the web preview: the web view and download icon are
        // shown and url is loaded. Otherwise the YouTube view plays youtubeUrl with this activity
        // as its listener, and the web view and download icon are hidden.
        if (youtubeUrl == null || youtubeUrl.length() == 0) {
            CustomWebView customWebView = panoramicVideoBinding.materialPreviewWv;
            Intrinsics.checkNotNullExpressionValue(customWebView, "dialogViewBinding.materialPreviewWv");
            ViewVisibility.show(customWebView);
            PanoramicYoutubeView panoramicYoutubeView = panoramicVideoBinding.materialPreviewPyv;
            Intrinsics.checkNotNullExpressionValue(panoramicYoutubeView, "dialogViewBinding.materialPreviewPyv");
            ViewVisibility.hide(panoramicYoutubeView);
            ImageView imageView = panoramicVideoBinding.materialPreviewDownloadIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "dialogViewBinding.materialPreviewDownloadIv");
            ViewVisibility.show(imageView);
            panoramicVideoBinding.materialPreviewWv.loadUrl(url);
        } else {
            CustomWebView customWebView2 = panoramicVideoBinding.materialPreviewWv;
            Intrinsics.checkNotNullExpressionValue(customWebView2, "dialogViewBinding.materialPreviewWv");
            ViewVisibility.hide(customWebView2);
            PanoramicYoutubeView panoramicYoutubeView2 = panoramicVideoBinding.materialPreviewPyv;
            Intrinsics.checkNotNullExpressionValue(panoramicYoutubeView2, "dialogViewBinding.materialPreviewPyv");
            ViewVisibility.show(panoramicYoutubeView2);
            ImageView imageView2 = panoramicVideoBinding.materialPreviewDownloadIv;
            Intrinsics.checkNotNullExpressionValue(imageView2, "dialogViewBinding.materialPreviewDownloadIv");
            ViewVisibility.hide(imageView2);
            panoramicVideoBinding.materialPreviewPyv.loadVideo(youtubeUrl, this);
        }
        create.show();
    }

    /**
     * Re-reads the exhibitor by the same id and binds a fresh state object, so the screen reflects
     * the latest stored record.
     */
    @Override
    public final void onExhibitorUpdated() {
        ExhibitorEntity exhibitor = this.database.exhibitorDao().getExhibitor(getExhibitorId());
        getBinding().setState(new ExhibitorInfoState(this, exhibitor));
    }

    @Override
    public final void onVideoEnded() {
    }

    @Override
    public final void onDestroy() {
        // Only clear the holder if a newer booth screen has not replaced this one.
        if (GlobalEventHolder.exhibitorListener == this) {
            GlobalEventHolder.exhibitorListener = null;
        }
        super.onDestroy();
    }

    public final ActivityBoothInfoBinding getBinding() {
        return (ActivityBoothInfoBinding) this.binding$delegate.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before initView has stored the
     * intent extra.
     */
    public final String getExhibitorId() {
        String str = this.exhibitorId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exhibitorId");
        throw null;
    }
}
