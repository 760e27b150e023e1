/*
 * Zero-argument function whose result depends on kind. 0 looks up the outline view inside a
 * ChipEditText; any other value builds a text line showing a ConferenceRegistry's mutexSet.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.view.chip.ChipEditText;

public final class LazyViewLookup extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public LazyViewLookup(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ChipEditText) this.target).findViewById(com.studymetro.attendee.R.id.edit_text_outline);
            default:
                // For this branch target must be a ConferenceRegistry, or the cast throws.
                return "withLock:: mutexSet=" + ((ConferenceRegistry) this.target).mutexSet;
        }
    }
}
