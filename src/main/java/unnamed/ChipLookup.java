/*
 * Zero-argument function whose index picks what it returns: index 0 gives the default text colour
 * of the holder's label, boxed as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.zoho.backstage.view.chip.ChipEditText;

public final class ChipLookup extends Lambda implements Function0 {
    public final ChipTextOwner holder;
    public final int index;

    public ChipLookup(ChipTextOwner holder, int index) {
        super(0);
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return holder.getLabel().getTextColors().getDefaultColor();
            default:
                // Every other index assumes the holder is a ChipEditText and looks up its error
                // TextView.
                return (TextView) ((ChipEditText) holder).findViewById(com.studymetro.attendee.R.id.error);
        }
    }
}
