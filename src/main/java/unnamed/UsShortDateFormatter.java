package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a timestamp as "MMM dd,yyyy" in the US locale. The moment format passed in is checked
 * for null but not used.
 */
public final class UsShortDateFormatter extends Lambda implements Function2 {
    public static final UsShortDateFormatter INSTANCE;

    static {
        INSTANCE = new UsShortDateFormatter();
    }

    public UsShortDateFormatter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String s = (String) obj;
        long time = ((Number) obj2).longValue();
        Intrinsics.checkNotNullParameter(s, "momentFormat");
        Date date = new Date(time);
        String formatted = new SimpleDateFormat("MMM dd,yyyy", Locale.US).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "fmt.format(data)");
        return formatted;
    }
}
