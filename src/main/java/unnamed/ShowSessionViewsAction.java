/*
 * Function object that, when invoked, swaps the activity's placeholder for its content view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

public final class ShowSessionViewsAction extends Lambda implements Function0 {
    public final UnifiedSessionJoinActivity activity;

    @Override
    public final Object invoke() {
        // 4 is View.INVISIBLE, so the placeholder keeps its layout space, while 0 is View.VISIBLE
        // for the content view.
        this.activity.getBaseBinding().placeholderView.setVisibility(4);
        this.activity.getBaseBinding().contentView.setVisibility(0);
        return Unit.INSTANCE;
    }

    public ShowSessionViewsAction(UnifiedSessionJoinActivity unifiedSessionJoinActivity) {
        super(0);
        this.activity = unifiedSessionJoinActivity;
    }
}
