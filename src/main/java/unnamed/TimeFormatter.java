package unnamed;

import android.text.format.DateUtils;

/**
 * Formats the length of a session for the session screen's duration label. The length is given
 * in milliseconds, as the sessions carry it; it reads as elapsed time (H:MM:SS, or MM:SS under an
 * hour). A session without a length gives an empty label.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatDuration(Long durationMillis) {
        if (durationMillis == null) {
            return "";
        }
        return DateUtils.formatElapsedTime(durationMillis / 1000);
    }
}
