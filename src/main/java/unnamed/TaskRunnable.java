/*
 * Runs one of many unrelated tasks, chosen by an integer action code, so a single Runnable class
 * can be posted for all of them. The constructor stores the target and the code. run casts the
 * target to the type its case expects, does that case's work and returns. A target of the wrong
 * type fails with ClassCastException when run, and any code without its own case, including a
 * negative one, takes the default branch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.studymetro.attendee.R;
import com.zoho.backstage.activity.PollSubmitActivity;
import com.zoho.backstage.model.onAir.OnAirRoomPolls;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the case in run, and so fixes the type that target must have.
     */
    public final int action;
    public final Object target;

    public TaskRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by case 11. It stays true unless the relaunch path is skipped or fails, and
        // only a false value triggers the final recreate.
        boolean recreated = true;
        switch (this.action) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 2:
                ((gn6) this.target).c(false);
                return;
            case 3:
                // Each callback in e receives its own new q60.a instance.
                for (k60 callback : ((ua0) this.target).e) {
                    callback.b(new q60.a());
                }
                return;
            case 4:
                ((ka6) this.target).f.cancel(true);
                return;
            case 5:
                ((androidx.camera.core.f) this.target).a();
                return;
            case 6:
                ((x96) this.target).e();
                return;
            case 7:
                ((x96.a) this.target).b();
                return;
            case 8: {
                aj1 codec = (aj1) this.target;
                // B is set even when A is false. stop and j run only when A is set, with stop
                // first.
                codec.B = true;
                if (codec.A) {
                    codec.e.stop();
                    codec.j();
                }
                return;
            }
            case 9:
                ((oi1) this.target).b();
                return;
            case 10: {
                mi6 service = (mi6) this.target;
                // n is cleared before the focus check, so it is null on every exit from this case.
                service.n = null;
                // When a_4 is not focused, only m.f() runs and every queued command is skipped.
                if (!service.a_4.isFocused()) {
                    service.m.f();
                    return;
                }
                xx3 commands = service.m;
                int count = commands.r;
                Boolean startInput = null;
                Boolean showKeyboard;
                if (count > 0) {
                    Object[] items = commands.p;
                    showKeyboard = null;
                    int index = 0;
                    // Fold the queued commands into the final input and keyboard state
                    do {
                        mi6.a command = (mi6.a) items[index];
                        int ordinal = command.ordinal();
                        // Ordinal 0 sets both results to true and ordinal 1 sets both to false.
                        // Ordinals 2 and 3 change only showKeyboard, and only while startInput is
                        // not FALSE; any other ordinal is ignored. For example, [0, 1, 2] ends
                        // with both results FALSE, because the 2 is skipped.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3 || Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                                    continue;
                                }
                                showKeyboard = command == mi6.a.ShowKeyboard;
                                continue;
                            }
                            startInput = Boolean.FALSE;
                        } else {
                            startInput = Boolean.TRUE;
                        }
                        showKeyboard = startInput;
                    } while (++index < count);
                } else {
                    showKeyboard = null;
                }
                // m.f() runs before any result is applied, whatever the results are.
                service.m.f();
                // h() runs at most once here: before the keyboard step when startInput is TRUE,
                // after it when startInput is FALSE, and not at all when startInput is null.
                if (Intrinsics.areEqual(startInput, Boolean.TRUE)) {
                    service.h();
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        service.b_3.g();
                    } else {
                        service.b_3.e();
                    }
                }
                if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                    service.h();
                }
                return;
            }
            case 11: {
                Activity activity = (Activity) this.target;
                int classInit = n3.c_3;
                if (activity.isFinishing()) {
                    return;
                }
                Class<?> cls = z4.a;
                // From API 28, recreate() is called directly and the rest of the case is skipped.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // Below API 28 try the reflective relaunch, otherwise fall back to recreate()
                if ((!z4.a() || z4.f != null) && (z4.e != null || z4.d != null)) {
                    // A throwable rethrown from the inner catch also lands in this outer catch,
                    // which sets recreated to false, so the case still ends in
                    // activity.recreate().
                    try {
                        Object token = z4.c.get(activity);
                        if (token != null) {
                            Object host = z4.b.get(activity);
                            if (host != null) {
                                Application application = activity.getApplication();
                                z4.a callbacks = new z4.a(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = z4.g;
                                handler.post(new w4(callbacks, token));
                                try {
                                    if (z4.a()) {
                                        z4.f.invoke(host, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        // This recreate runs inside the try while recreated is
                                        // still true, so the fallback below does not repeat it.
                                        activity.recreate();
                                    }
                                } catch (Throwable th) {
                                    z4.g.post(new x4(application, callbacks));
                                    throw th;
                                }
                                // Handler g gets the w4 post before the call and the x4 post after
                                // it, on both the normal path and the throwing path.
                                handler.post(new x4(application, callbacks));
                            } else {
                                recreated = false;
                            }
                        } else {
                            recreated = false;
                        }
                    } catch (Throwable th) {
                        recreated = false;
                    }
                } else {
                    recreated = false;
                }
                // Reached with recreated false when token or host is null, when the guard fails,
                // or after a caught throwable.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            }
            case 12:
                ((androidx.emoji2.text.f.b) this.target).c();
                return;
            case 13: {
                SideSheetBehavior.c tracker = (SideSheetBehavior.c) this.target;
                // b is reset to false first, on every path through this case.
                tracker.b = false;
                z97 dragHelper = tracker.this$0.i_2;
                // When dragHelper is null or its h() returns false, v is called only if h equals
                // 2; otherwise nothing more happens.
                if (dragHelper != null && dragHelper.h()) {
                    tracker.a(tracker.a);
                } else {
                    SideSheetBehavior sideSheetBehavior = tracker.this$0;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.v(tracker.a);
                    }
                }
                return;
            }
            case 14: {
                BaseActivity activity = (BaseActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityEventsViewModel viewModel = new androidx.lifecycle.r(activity).a(ActivityEventsViewModel.class);
                // Both pending values are set to null before refreshViews runs.
                viewModel.pendingEvent.k(null);
                viewModel.pendingResult.k(null);
                activity.refreshViews();
                return;
            }
            case 15: {
                PollSubmitActivity activity = (PollSubmitActivity) this.target;
                int classInit = PollSubmitActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NetworkTablesStore networkTablesStore = NetworkTablesStore.INSTANCE;
                String id = activity.getPoll().getId();
                // A null poll id throws here, before the store lookup.
                Intrinsics.checkNotNull(id);
                OnAirRoomPolls onAirRoomPolls = networkTablesStore.getPolls(id);
                // The expression is 1 only for a stored poll whose state equals POLL_CLOSED. A
                // missing entry or any other state leaves the button's alpha unchanged.
                if ((onAirRoomPolls == null || onAirRoomPolls.getState() != JoinStatusConstants.POLL_CLOSED ? 0 : 1) != 0) {
                    activity.getBinding().submitButton.setAlpha(0.5f);
                }
                return;
            }
            case 16: {
                CompletedPortalEventListFragment completedPortalEventListFragment = (CompletedPortalEventListFragment) this.target;
                Intrinsics.checkNotNullParameter(completedPortalEventListFragment, "this$0");
                ProgressBar progressBar = completedPortalEventListFragment.getBaseBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.progressBar");
                ViewVisibility.hide(progressBar);
                ProgressBar progressBar2 = completedPortalEventListFragment.getBaseBinding().completedPortalEventList.viewMore;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "baseBinding.completedPortalEventList.viewMore");
                ViewVisibility.hide(progressBar2);
                return;
            }
            case 17: {
                MeetingSettingsFragment fragment = (MeetingSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                JoinDialogs.showToast(fragment.getString(R.string.meeting_setting_updated));
                // The toast is shown first, then the save button is dimmed to 0.5.
                fragment.getBinding().saveButton.setAlpha(0.5f);
                return;
            }
            case 18: {
                ListRefreshFragment fragment = (ListRefreshFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().refresh();
                return;
            }
            case 19: {
                MultiListFragment fragment = (MultiListFragment) this.target;
                int classInit = MultiListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.g adapter = fragment.getBinding().primaryList.getAdapter();
                // Each of the three lists is notified only when it has an adapter; a list without
                // one is skipped.
                if (adapter != null) {
                    adapter.d();
                }
                RecyclerView.g adapter2 = fragment.getBinding().secondaryList.getAdapter();
                if (adapter2 != null) {
                    adapter2.d();
                }
                RecyclerView.g adapter3 = fragment.getBinding().tertiaryList.getAdapter();
                if (adapter3 != null) {
                    adapter3.d();
                }
                return;
            }
            case 20:
                ((MediaBridgeMember) this.target).refresh(null, null);
                return;
            case 21: {
                HintLabelView view = (HintLabelView) this.target;
                int classInit = HintLabelView.CLASS_INIT;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // The hint text is set from hintText and the label text is set to null.
                view.getHint().setText(view.hintText);
                view.getLabel().setText(null);
                return;
            }
            case 22:
                ((VideoFrame.I420Buffer) this.target).release();
                return;
            case 23:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target);
                return;
            // Every code without its own case ends here.
            default:
                VideoFileRenderer.a((VideoFileRenderer) this.target);
                return;
        }
    }
}
