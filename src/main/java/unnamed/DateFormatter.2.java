package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter extends Lambda implements Function2 {
    public static final DateFormatter INSTANCE;

    static {
        INSTANCE = new DateFormatter();
    }

    public DateFormatter() {
        super(2);
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        String s = (String) obj;
        long time = ((Number) obj2).longValue();
        Intrinsics.checkNotNullParameter(s, "momentFormat");
        Date date = new Date(time);
        Lazy lazy = DateHelper.INSTANCE;
        String formatted = new SimpleDateFormat("MMM dd,yyyy", Locale.US).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "fmt.format(data)");
        return formatted;
    }
}
