/*
 * Listens for ValuePair events and, when one qualifies, posts an ActionRunnable built with the
 * owner activity and the value 14. An event qualifies only when its second value is true and its
 * first value is not the owner's simple class name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import java.util.Objects;

public final class DismissOnEventListener implements EventObserver {
    public final BaseActivity owner;

    public DismissOnEventListener(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void onEvent(Object obj) {
        // A null event is ignored. A non-null event must be a ValuePair whose second value is a
        // Boolean, or the casts throw.
        ValuePair pair = (ValuePair) obj;
        // ignore events sent by an activity of the same class
        if (pair != null && !Intrinsics.areEqual(pair.first, this.owner.getClass().getSimpleName()) && ((Boolean) pair.second).booleanValue()) {
            BaseActivity activity = this.owner;
            Objects.requireNonNull(activity);
            // The no-argument Handler binds to the calling thread's looper, so the action runs on
            // a later pass of that looper rather than inside this callback.
            new Handler().post(new ActionRunnable(activity, 14));
        }
    }
}
