/*
 * A view group holding a single PlaceholderView child, tracked in both slots and itemViews with
 * itemCount 1, while measuring itself at zero size and doing no layout. It tags itself with
 * hide_in_inspector_tag set to true.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.studymetro.attendee.R;

import java.util.ArrayList;

public final class PlaceholderViewGroup extends ViewGroup {
    public final int maxSlots;
    public final ArrayList slots;
    public final ArrayList itemViews;
    public final ViewPool viewPool;
    public int itemCount;

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    public PlaceholderViewGroup(Context context) {
        super(context);
        this.maxSlots = 5;
        this.slots = new ArrayList<>();
        this.itemViews = new ArrayList<>();
        this.viewPool = new ViewPool(0);
        // With a zero measured size, children can only show if clipping to this group's bounds is
        // off.
        setClipChildren(false);
        PlaceholderView placeholderView = new PlaceholderView(context);
        addView(placeholderView);
        this.slots.add(placeholderView);
        this.itemViews.add(placeholderView);
        this.itemCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }
}
