/*
 * Reports whether a TextSpanStyle overrides any font property: true as soon as family, style or
 * weight is non-null.
 */
package unnamed;

public final class AttachmentChecks {
    public static final boolean hasOverrides(TextSpanStyle style) {
        boolean result;
        if (style.fontFamily == null && style.fontStyle == null && style.fontWeight == null) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
