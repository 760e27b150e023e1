package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorProvider extends Lambda implements Function0 {
    public static final ColorProvider INSTANCE;

    static {
        INSTANCE = new ColorProvider();
    }

    public ColorProvider() {
        super(0);
    }

    @Override
public final Object invoke() {
        // This resolves the cornflower_blue color on every call, and it serves as the form color
        // provider.
        return ColorResources.getColor(com.studymetro.attendee.R.color.cornflower_blue);
    }
}
