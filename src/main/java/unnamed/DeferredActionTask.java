/*
 * A Runnable that defers one action chosen by an integer kind and applies it to a single stored
 * target. The constructor only records the pair, and run() switches on kind, casts target to the
 * type that branch expects and carries out the action. The branches cover camera reopening, drawer
 * peeking, profile writing and several screen refreshes for polls, questions, chat and settings.
 * They share nothing beyond the two fields, so running the same task twice repeats its action.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstaller;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.PollSubmitActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.model.onAir.Msg;
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings;
import com.zoho.backstage.view.CustomTablayout;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.ZRecyclerView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.webrtc.JavaI420Buffer;

public final class DeferredActionTask implements Runnable {

    /**
     * Selects the branch in run(). It must match the runtime type of target, because each branch
     * casts without checking and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * The one object the action works on. Kind 11 expects a Context, kind 18 the toast text and
     * the default branch a ByteBuffer; every other kind expects an owner object.
     */
    public final Object target;

    public DeferredActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Used as the child index of the touch-cancel loop in case 10, where it must start at 0.
        int i = 0;
        switch (kind) {
            case 0:
                ScheduledTask scheduledTask = (ScheduledTask) target;
                scheduledTask.execute();
                break;
            case 1:
                CameraDeviceManager.StateListener.ReopenTask reopenTask =
                        (CameraDeviceManager.StateListener.ReopenTask) target;
                // A reopen task marked as cancelled does nothing. Otherwise the owner's state must
                // be 7, checked before anything opens, and the outer listener picks between a
                // forced open and a normal open, both passing true.
                if (!reopenTask.cancelled) {
                    Checks.checkState(reopenTask.outer.owner.state == 7, null);
                    if (reopenTask.outer.shouldActivelyResume()) {
                        reopenTask.outer.owner.forceOpenCamera(true);
                    } else {
                        reopenTask.outer.owner.openCamera(true);
                    }
                }
                break;
            case 2:
                ResourceHolder resourceHolder = (ResourceHolder) target;
                ResourceUtils.release(resourceHolder.resource);
                break;
            case 3:
                UpdateScheduler updateScheduler = (UpdateScheduler) target;
                UpdateScheduler.runPending(updateScheduler);
                break;
            case 4:
                CameraAvailabilityHolder.CameraAvailabilityCallback cameraAvailabilityCallback =
                        (CameraAvailabilityHolder.CameraAvailabilityCallback) target;
                AvailabilityNotifier.notifyAvailable(cameraAvailabilityCallback.callback);
                break;
            case 5:
                ZoomController zoomController = (ZoomController) target;
                zoomController.refresh();
                break;
            case 6:
                DeferredAction deferredAction = (DeferredAction) target;
                deferredAction.perform();
                break;
            case 7:
                CancellableFuture future = (CancellableFuture) target;
                future.cancel(true);
                break;
            case 8:
                TimeoutTask timeoutTask = (TimeoutTask) target;
                timeoutTask.onTimeout();
                break;
            case 9:
                RoomToken roomToken = (RoomToken) target;
                roomToken.release();
                break;
            case 10:
                DrawerLayout.ViewDragCallback dragCallback = (DrawerLayout.ViewDragCallback) target;
                // The dragger's edge size: how many pixels of the drawer stay on screen while it
                // peeks.
                int peekDistance = dragCallback.mDragger.mEdgeSize;
                // gravity 3 is the left edge, 5 the right edge
                boolean leftEdge = dragCallback.mAbsGravity == 3;
                View childAt;
                int childLeft;
                if (leftEdge) {
                    childAt = dragCallback.this$0.findDrawerWithGravity(3);
                    // Left drawer: its left edge moves to minus its width plus the edge size, so
                    // only that strip shows. For example, width 300 and edge 20 give childLeft
                    // -280. With no left drawer the value is just the edge size, and the null
                    // check below keeps anything from moving.
                    childLeft = (childAt != null ? -childAt.getWidth() : 0) + peekDistance;
                } else {
                    childAt = dragCallback.this$0.findDrawerWithGravity(5);
                    // Right drawer: its left edge moves to the parent width minus the edge size.
                    // For example, 1080 - 20 = 1060 leaves 20 pixels of drawer visible.
                    childLeft = dragCallback.this$0.getWidth() - peekDistance;
                }
                // Slides only when the drawer exists, is less exposed than the peek position (a
                // left drawer further left, a right drawer further right) and has lock mode 0. A
                // drawer that is already further out, or locked, is left alone.
                if (childAt != null && (leftEdge && childAt.getLeft() < childLeft || !leftEdge && childAt.getLeft() > childLeft)
                        && dragCallback.this$0.getDrawerLockMode(childAt) == 0) {
                    DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) childAt.getLayoutParams();
                    dragCallback.mDragger.smoothSlideViewTo(childAt, childLeft, childAt.getTop());
                    // Marks the layout params as peeking, redraws, and then asks the callback to
                    // close the opposite drawer.
                    drawerLayoutParams.isPeeking = true;
                    dragCallback.this$0.invalidate();
                    dragCallback.closeOtherDrawer();
                    DrawerLayout drawerLayout = dragCallback.this$0;
                    // Each child gets one synthetic cancel event (action 3) stamped with the
                    // current uptime, so any touch gesture it was tracking ends. The flag keeps
                    // this from repeating until something clears it.
                    if (!drawerLayout.mChildrenCanceledTouch) {
                        long l = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(l, l, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (i < childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                            i++;
                        }
                        // The event comes from the MotionEvent pool, so it is recycled only after
                        // every child has received it.
                        cancelEvent.recycle();
                        drawerLayout.mChildrenCanceledTouch = true;
                    }
                }
                break;
            case 11:
                Context context = (Context) target;
                // This executor runs each task it is handed immediately on the calling thread
                // instead of queuing it, and diagnostics go to the empty sink.
                ProfileInstaller.writeProfile(context, new Executor() {

                    @Override
                    public final void execute(Runnable runnable) {

                        runnable.run();
                    }

                }, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                break;
            case 12:
                LoadingController loadingController = (LoadingController) target;
                // The Kotlin null check throws on a null owner before the listener is told it is
                // done.
                Intrinsics.checkNotNullParameter(loadingController, "this$0");
                loadingController.listener.onDone();
                break;
            case 13:
                ExposedDropdownMenuDelegate exposedDropdownMenuDelegate = (ExposedDropdownMenuDelegate) target;
                boolean popupShowing = exposedDropdownMenuDelegate.autoCompleteTextView.isPopupShowing();
                // The delegate's open flag and ignoreDismiss both copy whether the popup is
                // actually showing at this moment.
                exposedDropdownMenuDelegate.setPopupOpen(popupShowing);
                exposedDropdownMenuDelegate.ignoreDismiss = popupShowing;
                break;
            case 14:
                PollSubmitActivity pollSubmitActivity = (PollSubmitActivity) target;
                i = PollSubmitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pollSubmitActivity, "this$0");
                // Only dims the submit button to half opacity; nothing here disables it.
                pollSubmitActivity.getBinding().submitButton.setAlpha(0.5f);
                break;
            case 15:
                PollsActivity pollsActivity = (PollsActivity) target;
                i = PollsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pollsActivity, "this$0");
                // After the loading state refreshes, the layout depends on two lists. With no
                // answered polls, the list and tabs are hidden and the general empty message
                // shows. Otherwise both are shown, and the empty view appears only when allPolls
                // is empty.
                pollsActivity.updateLoadingState();
                if (pollsActivity.answeredPolls.isEmpty()) {
                    ZRecyclerView zRecyclerView = pollsActivity.getBinding().activityPollsListRv;
                    Intrinsics.checkNotNullExpressionValue(zRecyclerView, "baseBinding.activityPollsListRv");
                    ViewVisibility.hide(zRecyclerView);
                    CustomTablayout customTablayout = pollsActivity.getBinding().activityPollsTabLayout;
                    Intrinsics.checkNotNullExpressionValue(customTablayout, "baseBinding.activityPollsTabLayout");
                    ViewVisibility.hide(customTablayout);
                    ChatBindingState chatBindingState = pollsActivity.getBinding().emptyLayout.mState;
                    ObservableBoolean progressController;
                    // The binding state or its observable fields may be null, and each write is
                    // then skipped instead of throwing.
                    if (!(chatBindingState == null || (progressController = chatBindingState.emptyVisible) == null)) {
                        progressController.set(true);
                    }
                    ChatBindingState chatBindingState2 = pollsActivity.getBinding().emptyLayout.mState;
                    ObservableField<String> mutableStringLiveData;
                    if (!(chatBindingState2 == null || (mutableStringLiveData = chatBindingState2.emptyMessage) == null)) {
                        mutableStringLiveData.set(pollsActivity.getString(R.string.polls_empty));
                    }
                } else {
                    CustomTablayout customTablayout2 = pollsActivity.getBinding().activityPollsTabLayout;
                    Intrinsics.checkNotNullExpressionValue(customTablayout2, "baseBinding.activityPollsTabLayout");
                    ViewVisibility.show(customTablayout2);
                    ZRecyclerView zRecyclerView2 = pollsActivity.getBinding().activityPollsListRv;
                    Intrinsics.checkNotNullExpressionValue(zRecyclerView2, "baseBinding.activityPollsListRv");
                    ViewVisibility.show(zRecyclerView2);
                    if (!pollsActivity.allPolls.isEmpty()) {
                        ChatBindingState chatBindingState3 = pollsActivity.getBinding().emptyLayout.mState;
                        ObservableBoolean progressController2;
                        if (chatBindingState3 != null && (progressController2 = chatBindingState3.emptyVisible) != null) {
                            progressController2.set(false);
                        }
                    } else {
                        ChatBindingState chatBindingState4 = pollsActivity.getBinding().emptyLayout.mState;
                        ObservableBoolean progressController3;
                        if (chatBindingState4 != null && (progressController3 = chatBindingState4.emptyVisible) != null) {
                            progressController3.set(true);
                        }
                        // An uninitialised selectedType throws. The value "Unanswered" selects the
                        // unanswered-empty text, and any other value selects the answered-empty
                        // text.
                        String str = pollsActivity.selectedType;
                        if (str != null) {
                            if (Intrinsics.areEqual(str, "Unanswered")) {
                                ChatBindingState chatBindingState5 = pollsActivity.getBinding().emptyLayout.mState;
                                ObservableField<String> mutableStringLiveData2;
                                if (chatBindingState5 != null && (mutableStringLiveData2 = chatBindingState5.emptyMessage) != null) {
                                    mutableStringLiveData2.set(pollsActivity.getString(R.string.unanswered_polls_empty));
                                }
                            } else {
                                ChatBindingState chatBindingState6 = pollsActivity.getBinding().emptyLayout.mState;
                                ObservableField<String> mutableStringLiveData3;
                                if (chatBindingState6 != null && (mutableStringLiveData3 = chatBindingState6.emptyMessage) != null) {
                                    mutableStringLiveData3.set(pollsActivity.getString(R.string.answered_polls_empty));
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedType");
                            throw null;
                        }
                    }
                    // The adapter must already be assigned, or an uninitialised-property exception
                    // is thrown. Its d() runs only after the empty-state updates above.
                    RecyclerView.g adapter = pollsActivity.pollsAdapter;
                    if (adapter != null) {
                        adapter.d();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pollsAdapter");
                        throw null;
                    }
                }
                break;
            case 16:
                QuestionsActivity questionsActivity = (QuestionsActivity) target;
                Intrinsics.checkNotNullParameter(questionsActivity, "this$0");
                i = QuestionsActivity.DEFAULT_INDEX;
                // Unchecks the option toggle and hides the send progress bar, whatever their
                // earlier state.
                questionsActivity.getBinding().optionToggle.setChecked(false);
                ProgressBar progressBar = questionsActivity.getBinding().activityQuestionSendMsgPb;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activityQuestionSendMsgPb");
                ViewVisibility.hide(progressBar);
                break;
            case 17:
                ChatFragment chatFragment = (ChatFragment) target;
                i = ChatFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                if (chatFragment.isFallbackChat) {
                    NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
                    ArrayList<Msg> fallbackMessages = NetworkTablesStore.fallbackMessages;
                    // In fallback mode the local message list is cleared first and refilled from
                    // the shared fallback store, so older local messages never survive.
                    chatFragment.messages.clear();
                    if (!fallbackMessages.isEmpty()) {
                        chatFragment.messages.addAll(fallbackMessages);
                        chatFragment.getChatListAdapter().d();
                        // The list was just filled here, so size - 1 is at least 0 and the scroll
                        // lands on the newest message. An empty store leaves the list empty and
                        // only updates the empty text.
                        chatFragment.getBaseBinding().chatRecyclerView.scrollToPosition(chatFragment.messages.size() - 1);
                        chatFragment.refreshViewsOnUi();
                    } else {
                        chatFragment.updateEmptyText();
                    }
                } else {
                    // Outside fallback mode the messages are left untouched; only the empty text
                    // and views are refreshed.
                    chatFragment.updateEmptyText();
                    chatFragment.refreshViewsOnUi();
                }
                break;
            case 18:
                String string = (String) target;
                i = MessagePresenter.DEFAULT_INDEX;
                // In this case target is the toast text itself, not an owner object.
                JoinDialogs.showToast(string);
                break;
            case 19:
                MoreFragment moreFragment = (MoreFragment) target;
                i = MoreFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                // The participant setting is read when the task runs, not when it was created, so
                // the attendees entry follows the latest value.
                if (OnAirPreferenceSettings.INSTANCE.getAllowParticipant()) {
                    ZTextView zTextView = moreFragment.getBinding().fragmentMoreAttendeesTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView, "binding.fragmentMoreAttendeesTv");
                    ViewVisibility.show(zTextView);
                } else {
                    ZTextView zTextView2 = moreFragment.getBinding().fragmentMoreAttendeesTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView2, "binding.fragmentMoreAttendeesTv");
                    ViewVisibility.hide(zTextView2);
                }
                break;
            case 20:
                AdapterFragment adapterFragment = (AdapterFragment) target;
                Intrinsics.checkNotNullParameter(adapterFragment, "this$0");
                adapterFragment.getAdapter().d();
                break;
            default:
                // Every kind outside 0 to 20 lands here, so target must then be a ByteBuffer.
                ByteBuffer byteBuffer = (ByteBuffer) target;
                JavaI420Buffer.a(byteBuffer);
                break;
        }
    }
}
