package unnamed;

/**
 * Turns a moment.js date format (the form the server's date settings use, e.g. "DD MMM YYYY
 * hh:mm A") into the matching {@link java.text.SimpleDateFormat} pattern.
 */
public final class MomentFormatConverter {
    /** Moment tokens, longest first, and their Java counterparts. */
    private static final String[][] TOKENS = {
            {"YYYY", "yyyy"}, {"YY", "yy"}, {"MMMM", "MMMM"}, {"MMM", "MMM"}, {"MM", "MM"}, {"M", "M"},
            {"dddd", "EEEE"}, {"ddd", "EEE"}, {"Do", "d"}, {"DD", "dd"}, {"D", "d"},
            {"HH", "HH"}, {"H", "H"}, {"hh", "hh"}, {"h", "h"}, {"mm", "mm"}, {"m", "m"},
            {"ss", "ss"}, {"s", "s"}, {"A", "a"}, {"a", "a"}, {"ZZ", "Z"}, {"Z", "XXX"},
    };

    private MomentFormatConverter() {
    }

    /**
     * The Java pattern for the moment format; text in square brackets stays literal, other
     * letters no token matches are quoted. Null when the format is null or empty.
     */
    public static String toJavaPattern(String momentFormat) {
        if (momentFormat == null || momentFormat.isEmpty()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < momentFormat.length()) {
            char c = momentFormat.charAt(i);
            if (c == '[') {
                int end = momentFormat.indexOf(']', i);
                if (end < 0) {
                    end = momentFormat.length();
                }
                appendLiteral(out, momentFormat.substring(i + 1, end));
                i = end + 1;
                continue;
            }
            String[] match = null;
            for (String[] token : TOKENS) {
                if (momentFormat.startsWith(token[0], i)) {
                    match = token;
                    break;
                }
            }
            if (match != null) {
                out.append(match[1]);
                i += match[0].length();
            } else {
                if (Character.isLetter(c) || c == '\'') {
                    appendLiteral(out, String.valueOf(c));
                } else {
                    out.append(c);
                }
                i++;
            }
        }
        return out.toString();
    }

    private static void appendLiteral(StringBuilder out, String text) {
        if (!text.isEmpty()) {
            out.append('\'').append(text.replace("'", "''")).append('\'');
        }
    }
}
