package unnamed;

/**
 * Builds log tags and messages from their parts.
 */
public final class LogTags {

    private LogTags() {
    }

    /** The parts' string forms, one after another ("null" for a null part). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A state's name for a log or error message. */
    public static String stateName(Object state) {
        return String.valueOf(state);
    }
}
