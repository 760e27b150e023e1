package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateFormatter extends Lambda implements Function2 {
    public static final DateFormatter INSTANCE = new DateFormatter();

    public DateFormatter() {
        super(2);
    }

    /**
     * The first argument must be a String and the second a Number. The timestamp is formatted in
     * TimeZones.getZone() with JoinStatusConstants.locale.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        String javaFormat = (String) p1;

        long timeStamp = ((Number) p2).longValue();
        Intrinsics.checkNotNullParameter(javaFormat, "momentFormat");
        String javaPattern = MomentFormatConverter.toJavaPattern(javaFormat);
        // If the moment format has no Java conversion, the format string is used unchanged.
        if (javaPattern != null) {
            javaFormat = javaPattern;
        }
        return TimestampDate.forTimestamp(timeStamp, TimeZones.getZone()).format(javaFormat, JoinStatusConstants.locale);
    }
}
