/*
 * Shows the attendee screen. The layout binding is inflated lazily on first use, and its root
 * serves as the layout view. initView applies insets and wires the back button. It then reads the
 * stored join-session details from the local database and either posts a pending action to the UI
 * thread or shows the empty state. showEmptyState hides the list and fills the empty-state layout
 * through its bound state object.
 */
package com.zoho.backstage.activity;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.backstage.room.BackstageDatabase;

import unnamed.ActivityAttendeesBinding;
import unnamed.ActivityUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import androidx.databinding.ObservableBoolean;
import unnamed.ChatBindingState;
import unnamed.ColorResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinStatusConstants;
import kotlin.LazyKt;
import kotlin.Lazy;
import androidx.databinding.ObservableField;
import unnamed.PendingActionRunnable;
import unnamed.ViewVisibility;

public final class AttendeesActivity extends BaseActivity {

    /**
     * Created on the first getBinding call. That same call gives the empty-state layout a state
     * object with the attendees icon, so the state is in place before showEmptyState reads it.
     */
    public final Lazy binding$delegate;
    /**
     * Depends on binding$delegate, so reading the layout view forces the binding to inflate first.
     */
    public final Lazy rootView$delegate;
    public final BackstageDatabase database;

    public AttendeesActivity() {
        this.binding$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public ActivityAttendeesBinding invoke() {
                ActivityAttendeesBinding binding = ActivityAttendeesBinding.inflate(ActivityUtils.getInflater(AttendeesActivity.this));
                AttendeesActivity attendeesActivity = AttendeesActivity.this;
                binding.emptyStateLayout.setState(new ChatBindingState(ColorResources.getDrawable(com.studymetro.attendee.R.drawable.ic_attendees)));
                return binding;
            }
        });
        this.rootView$delegate = (Lazy) LazyKt.lazy(new Function0() {
            @Override
            public View invoke() {
                View view = AttendeesActivity.this.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "baseBinding.root");
                return view;
            }
        });
        // Fetched once when the activity is constructed and reused for the join-details query in
        // initView.
        this.database = BackstageDatabase.holder.getInstance();
    }

    @Override
    public final void initView(Bundle bundle) {
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "baseBinding.root");
        ActivityUtils.applyInsets(this, root);
        getBinding().backButton.setOnClickListener(new BackClickListener(this, 1));
        // Compares the second '&'-separated part of the stored registration details
        if (!Intrinsics.areEqual(StringsKt.split(this.database.joinDetailsDao().getJoinSessionDetails().getRDet(), new String[]{"&"}, false, 0).get(1), JoinStatusConstants.ACTIVE_STATUS)) {
            runOnUiThread(new PendingActionRunnable(this, 13));
        } else {
            showEmptyState();
        }
    }

    /**
     * Each step is skipped when the bound state or its field is null. A null state leaves the list
     * hidden with no message set.
     */
    public final void showEmptyState() {
        RecyclerView recyclerView = getBinding().activityAttendeesAttendeesRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "baseBinding.activityAttendeesAttendeesRv");
        ViewVisibility.hide(recyclerView);
        ChatBindingState chatBindingState = getBinding().emptyStateLayout.mState;
        if (chatBindingState != null) {
            ObservableBoolean booleanObservable = chatBindingState.emptyVisible;
            if (booleanObservable != null) {
                booleanObservable.set(true);
            }
        }
        ChatBindingState chatBindingState2 = getBinding().emptyStateLayout.mState;
        if (chatBindingState2 == null) {
            return;
        }
        ObservableField mutableStringLiveData = chatBindingState2.emptyMessage;
        if (mutableStringLiveData == null) {
            return;
        }
        // The message is read from string resources at call time, so it follows the current
        // configuration.
        mutableStringLiveData.set(getString(com.studymetro.attendee.R.string.attendees_empty));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    public final ActivityAttendeesBinding getBinding() {
        return (ActivityAttendeesBinding) this.binding$delegate.getValue();
    }

    @Override
    public final View getLayoutView() {
        return (View) this.rootView$delegate.getValue();
    }
}
