/*
 * Excludes the whole view, as one rectangle from (0, 0) to (width, height), from system gestures;
 * any earlier exclusion list is replaced.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.graphics.Rect;
import android.view.View;

public final class SystemGestureExclusionApplier extends GestureExclusionApplier {
    @Override
    public final void apply(View view, int width, int height) {
        view.setSystemGestureExclusionRects(CollectionsKt.listOf(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
