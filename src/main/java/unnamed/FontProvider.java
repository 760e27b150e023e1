package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontProvider extends Lambda implements Function1 {
    public static final FontProvider INSTANCE = new FontProvider();

    public FontProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Number; its int value is the key passed to FontRepository.
        return FontRepository.INSTANCE.getTypeface(((Number) p1).intValue());
    }
}
