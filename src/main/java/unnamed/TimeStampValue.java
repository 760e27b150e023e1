package unnamed;

/**
 * A moment a TimeStampView shows, in milliseconds since the epoch.
 */
public final class TimeStampValue {
    public final long millis;

    public TimeStampValue(long millis) {
        this.millis = millis;
    }
}
