/*
 * Three shared RxJava Action instances differ only by mode, and run() switches on that mode and
 * returns without producing any value.
 */
package unnamed;

import com.zoho.backstage.activity.EventActivity;
import io.reactivex.functions.Action;

public final class DispatchRunnable7 implements Action {
    /**
     * Chooses the switch branch in run() and is fixed at construction.
     */
    public final int mode;
    public static final DispatchRunnable7 DISPATCH_ZERO = new DispatchRunnable7(0);
    public static final DispatchRunnable7 DISPATCH_ONE = new DispatchRunnable7(1);
    public static final DispatchRunnable7 DISPATCH_TWO = new DispatchRunnable7(2);

    public DispatchRunnable7(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        // Each mode only reads static members; mode 1 does nothing.
        switch (this.mode) {
            case 0:
                int eventCount = EventActivity.defaultFlag;
                return;
            case 1:
                break;
            case 2:
                FontRepository fontRepository = FontRepository.INSTANCE;
                break;
            // Modes other than 0, 1 and 2 return at once.
            default:
                return;
        }
    }
}
