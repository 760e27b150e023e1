/*
 * Shows the session's panelists, or under a participants title in the networking module. The
 * constructor only registers two lazy initializers: the first getBinding call inflates
 * activity_panelist and gives its header a ChatBindingState, and the root view is taken from that
 * same binding, so getContentView and getBinding refer to one layout. initViews picks the title
 * from UserSession's current module and then either posts PanelistAttendeesRunnable or calls
 * loadPanelists. loadPanelists reads the stored join session role details and shows the empty
 * state when they report no panelists.
 */
package com.zoho.backstage.activity;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.List;

import unnamed.ActivityPanelistBinding;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.ChatBindingState;
import unnamed.ColorResources;
import unnamed.PanelistAttendeesRunnable;
import unnamed.FinishClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinStatusConstants;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import unnamed.PendingActionRunnable;
import unnamed.UserSession;
import unnamed.ViewVisibility;

public final class PanelistActivity extends BaseActivity {

    /**
     * Both fields use LazyKt.lazy's default synchronized mode, so each initializer runs once;
     * rootView's initializer calls getBinding and so forces the binding first.
     */
    public final Lazy rootView;
    public final Lazy binding$delegate;

    public static final int DEFAULT_INDEX = 0;

    public PanelistActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LayoutInflater inflater = ActivityUtils.getInflater(PanelistActivity.this);
                final ActivityPanelistBinding binding = (ActivityPanelistBinding) DataBindingUtil.inflate(inflater,
                        R.layout.activity_panelist, null, false);
                // The header gets a ChatBindingState with the panelist icon. showEmptyState later
                // reads getBinding().emptyStateLayout.mState and skips its updates when that state is null.
                binding.emptyStateLayout.setState(new ChatBindingState(
                        ContextCompat.getDrawable(PanelistActivity.this, R.drawable.ic_panelist)
                ));
                return binding;
            }
        }
        this.binding$delegate = (Lazy) LazyKt.lazy(new BindingInitializer());
        final class RootViewInitializer extends Lambda implements Function0 {
            RootViewInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View root = getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
                return root;
            }
        }
        this.rootView = (Lazy) LazyKt.lazy(new RootViewInitializer());
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Insets go on the binding root, which is the same view getContentView returns.
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
        ActivityUtils.applyInsets(this, root);

        getBinding().backButton.setOnClickListener(new FinishClickListener(this, 4));
        UserSession session = UserSession.UserPrefsInstance;
        // Only NETWORKING and EXHIBITORS change the title; any other module keeps the layout's
        // title and goes straight to loadPanelists. NETWORKING does not call loadPanelists from
        // here.
        if (Intrinsics.areEqual(session.getCurrentModule(), "NETWORKING")) {
            getBinding().titleText.setText(getString(R.string.participants));
            runOnUiThread(new PanelistAttendeesRunnable(this));
        } else if (Intrinsics.areEqual(session.getCurrentModule(), "EXHIBITORS")) {
            getBinding().titleText.setText(getString(R.string.booth_members));
            loadPanelists();
        } else {
            loadPanelists();
        }
    }

    public final void loadPanelists() {
        // getRDet is split on every "&" with no limit, so "a&b&c" gives [a, b, c] and element 1 is
        // "b". The string must hold at least one "&", or get(1) below throws
        // IndexOutOfBoundsException.
        List<String> roleDetails = StringsKt.split(
                BackstageDatabase.getInstance().joinDetailsDao().getJoinSessionDetails().getRDet(),
                new String[]{"&"}, false, 0
        );
        // When element 1 equals JoinStatusConstants.NO_PANELISTS_STATUS, no panelists are loaded and only the empty
        // state is shown.
        if (!Intrinsics.areEqual(roleDetails.get(1), JoinStatusConstants.NO_PANELISTS_STATUS)) {
            runOnUiThread(new PendingActionRunnable(this, 15));
        } else {
            showEmptyState();
        }
    }

    /**
     * ViewVisibility.hide is applied to both the speaker list and the host list, then the empty
     * message is set on the header state. A missing state, controller or live data only skips that
     * one step.
     */
    public final void showEmptyState() {
        RecyclerView activityPanelistSpeakersRv = getBinding().activityPanelistSpeakersRv;
        Intrinsics.checkNotNullExpressionValue(activityPanelistSpeakersRv, "baseBinding.activityPanelistSpeakersRv");
        ViewVisibility.hide(activityPanelistSpeakersRv);
        RecyclerView activityPanelistHostRv = getBinding().activityPanelistHostRv;
        Intrinsics.checkNotNullExpressionValue(activityPanelistHostRv, "baseBinding.activityPanelistHostRv");
        ViewVisibility.hide(activityPanelistHostRv);

        // Each field is reached through mState and null-checked on its own, so a state lacking
        // emptyVisible can still receive its message.
        ChatBindingState chatBindingState = getBinding().emptyStateLayout.mState;
        if (chatBindingState != null) {
            ObservableBoolean progressController = chatBindingState.emptyVisible;
            if (progressController != null) {
                progressController.set(true);
            }
        }
        ChatBindingState chatBindingState2 = getBinding().emptyStateLayout.mState;
        if (chatBindingState2 != null) {
            ObservableField<String> stringLiveData = chatBindingState2.emptyMessage;
            if (stringLiveData != null) {
                stringLiveData.set(getString(R.string.panelist_empty));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // overridePendingTransition right after finish replaces the exit animation: 0 gives the
        // screen beneath no enter animation, and this one slides down with slide_out_down.
        finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public final View getContentView() {
        // The first call forces both lazies, inflating the layout if initViews has not done so
        // already.
        return (View) this.rootView.getValue();
    }

    public final ActivityPanelistBinding getBinding() {
        // The first call inflates and configures the layout; later calls return that same binding.
        return (ActivityPanelistBinding) this.binding$delegate.getValue();
    }
}
