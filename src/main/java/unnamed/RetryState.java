package unnamed;

import android.os.SystemClock;

/**
 * Holds a retry budget named "ku": three of three attempts remaining, a start time, and a 60,000
 * ms window.
 */
public final class RetryState {
    public final String name;
    public final int maxAttempts;
    public int remaining;
    public long startedAt;
    public final long windowMillis;

    public RetryState() {
        this.name = "ku";
        this.maxAttempts = 3;
        this.remaining = 3;
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes.
        this.startedAt = SystemClock.elapsedRealtime();
        this.windowMillis = 60000L;
    }
}
