package unnamed;

import com.studymetro.attendee.R;

/**
 * Attribute sets the app's custom views read from their layouts, each sorted as the indices
 * their readers use.
 */
public final class StyleableAttrs {
    /** ZTextView: 0 autoLinkWebUrls … 6 fontVariant, 7 linkMovement, 8 truncateMaxLines, 9 useTransparentForHighlight. */
    public static final int[] ZTEXT_VIEW_STYLEABLE = new int[]{R.attr.autoLinkWebUrls, R.attr.containsEmoji, R.attr.containsMarkdown, R.attr.containsMessageMarkdown, R.attr.customTextColor, R.attr.ellipsizeColor, R.attr.fontVariant, R.attr.linkMovement, R.attr.truncateMaxLines, R.attr.useTransparentForHighlight};

    /** ZTextInputEditText: 0 fontVariant. */
    public static final int[] EditTextAttrs = new int[]{R.attr.fontVariant};
    /** ZTextInputLayout: 0 fontVariant. */
    public static final int[] LayoutAttrs = new int[]{R.attr.fontVariant};
    private StyleableAttrs() {
    }
}
