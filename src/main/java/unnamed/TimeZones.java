package unnamed;

import java.util.TimeZone;

/**
 * The time zone the app shows event times in: the one {@link UserSession#getTimeZone()} names
 * (the user's pick, else the event's, else the device's).
 */
public final class TimeZones {
    private TimeZones() {
    }

    /** The zone for {@link UserSession#getTimeZone()}; an id Java does not know gives GMT. */
    public static TimeZone getZone() {
        String id = UserSession.getTimeZone();
        return id != null ? TimeZone.getTimeZone(id) : TimeZone.getDefault();
    }
}
