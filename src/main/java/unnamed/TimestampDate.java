package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A moment (epoch milliseconds) seen in one time zone, to be formatted with a Java date pattern.
 */
public final class TimestampDate {
    public final long timestamp;
    public final TimeZone zone;

    private TimestampDate(long timestamp, TimeZone zone) {
        this.timestamp = timestamp;
        this.zone = zone;
    }

    public static TimestampDate forTimestamp(long timestamp, TimeZone zone) {
        return new TimestampDate(timestamp, zone);
    }

    /** The moment written with the {@link SimpleDateFormat} pattern in the given locale. */
    public String format(String pattern, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(zone);
        return format.format(new Date(timestamp));
    }
}
