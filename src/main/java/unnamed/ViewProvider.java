/*
 * Supplies a value from a stored view on each call, chosen by kind. Kind 0 looks up the label
 * TextView inside a ChipEditText; any other kind reads the margin dimension, in pixels, from a
 * MultiSelectionDropDown's resources.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.zoho.backstage.view.chip.ChipEditText;
import com.zoho.backstageandroid.commons.customform.dropdown.multiSelection.MultiSelectionDropDown;

public final class ViewProvider extends Lambda implements Function0 {
    public final int kind;
    public final FrameLayout view;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The view must be the subclass cast to for its kind, or invoke throws
            // ClassCastException.
            case 0:
                return (TextView)((ChipEditText)this.view).findViewById(com.studymetro.attendee.R.id.label);
            default:
                // This branch returns a boxed Integer rather than a view, so callers cast the
                // result according to kind.
                return ((MultiSelectionDropDown)this.view).getResources()
                        .getDimensionPixelSize(com.studymetro.attendee.R.dimen.margin);
        }
    }

    public ViewProvider(final FrameLayout view, int kind) {
        super(0);
        this.kind = kind;
        this.view = view;
    }
}
