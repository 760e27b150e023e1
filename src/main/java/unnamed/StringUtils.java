package unnamed;

/**
 * Joins values into one string, each as {@link String#valueOf(Object)} gives it.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
