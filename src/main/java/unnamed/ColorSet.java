package unnamed;

public final class ColorSet {
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledContentColor;
    public final long focusedColor;

    public ColorSet(long backgroundColor, long contentColor, long borderColor, long disabledContentColor, long focusedColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledContentColor = disabledContentColor;
        this.focusedColor = focusedColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Two sets are equal when all five colors match (Compose colors compare as their packed longs), checked in field order.
        return this == other || (other != null && other instanceof ColorSet && backgroundColor == ((ColorSet) other).backgroundColor && contentColor == ((ColorSet) other).contentColor && borderColor == ((ColorSet) other).borderColor && disabledContentColor == ((ColorSet) other).disabledContentColor && focusedColor == ((ColorSet) other).focusedColor);
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(backgroundColor) * 31 and folds in three colors with factor 31.
        // focusedColor's hash is added last without a multiply. Keep these fields in step with
        // equals.
        int hash = Long.hashCode(backgroundColor) * 31;
        int withContent = (hash + Long.hashCode(contentColor)) * 31;
        int withBorder = (withContent + Long.hashCode(borderColor)) * 31;
        int withDisabled = (withBorder + Long.hashCode(disabledContentColor)) * 31;
        return Long.hashCode(focusedColor) + withDisabled;
    }
}
