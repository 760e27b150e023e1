package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontProvider extends Lambda implements Function1 {
    public static final FontProvider INSTANCE;

    static {
        INSTANCE = new FontProvider();
    }

    public FontProvider() {
        super(1);
    }

    @Override
public final Object invoke(Object obj) {
        // The argument must be a Number. Its int value is the key passed to FontRepository.
        int font = ((Number) obj).intValue();
        return FontRepository.INSTANCE.getFont(font);
    }
}
