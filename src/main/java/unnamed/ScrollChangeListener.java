package unnamed;

import android.view.ViewTreeObserver;

import com.zoho.backstage.activity.EventActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final Object target;

    public ScrollChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // Type 0 was Compose's own AndroidComposeView scroll listener, merged into this class by
        // the shrinker; Compose registers that one itself, so only the app's branch stays. Every
        // type expects an EventActivity; the wrong target type throws ClassCastException.
        switch (this.type) {
            default:
                EventActivity this$0 = (EventActivity) this.target;
                int i = EventActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int scrollY = this$0.getBinding().scrollView.getScrollY();
                int i2 = this$0.scrollY;
                // Any downward scroll hides the toolbar (GONE). It reappears only after moving up
                // by more than ANIM_DURATION_RESTART since the last event. For example, with a
                // last value of 500 and 50, a position of 449 shows it, while 460 changes nothing.
                if (scrollY > i2) {
                    this$0.getBinding().toolbar.setVisibility(8);
                } else if (scrollY < i2 - this$0.ANIM_DURATION_RESTART) {
                    this$0.getBinding().toolbar.setVisibility(0);
                }
                this$0.scrollY = scrollY;
                break;
        }
    }
}
