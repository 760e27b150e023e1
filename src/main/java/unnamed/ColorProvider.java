package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.studymetro.attendee.R;

/**
 * Yields the cornflower blue colour resource on every invoke.
 */
public final class ColorProvider extends Lambda implements Function0 {
    public static final ColorProvider INSTANCE = new ColorProvider();

    public ColorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The colour is resolved on every call; it serves as the form colour provider.
        return ColorResources.getColor(R.color.cornflower_blue);
    }
}
