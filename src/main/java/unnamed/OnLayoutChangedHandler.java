/*
 * Callback for layout changes that records the new coordinates and width, then recomputes the
 * dropdown menu height for its view's root.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class OnLayoutChangedHandler extends Lambda implements Function1 {
    public final MutableIntHolder callback;
    public final int index;
    public final MutableIntHolder state;
    public final ObjectRef<LayoutCoordinates> result;
    public final View view;

    public OnLayoutChangedHandler(ObjectRef<LayoutCoordinates> result2, View view2, int index2, MutableIntHolder state2, MutableIntHolder callback2) {
        super(1);
        this.result = result2;
        this.view = view2;
        this.index = index2;
        this.state = state2;
        this.callback = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates layoutResult = (LayoutCoordinates) obj;
        // The packed size keeps the width in the upper 32 bits.
        int measuredWidth = (int) (layoutResult.getSize() >> 32);
        float menuVerticalMargin = ExposedDropdownMenus.menuVerticalMargin;
        this.state.setIntValue(measuredWidth);
        // The coordinates go into the shared holder, so the height update and any other holder of
        // the reference see the latest layout.
        this.result.element = layoutResult;
        // The height is worked out against the root view, and the result is passed back through a
        // setter wrapping the callback holder.
        ExposedDropdownMenus.updateHeight(this.view.getRootView(), this.result.element, this.index, new MenuHeightSetter(this.callback));
        return Unit.INSTANCE;
    }
}
