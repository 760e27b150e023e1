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
        // Two sets are equal when all five colors match under ki0.c, checked in field order.
        return this == other || (other != null && other instanceof ColorSet && ki0.c(backgroundColor, ((ColorSet) other).backgroundColor) && ki0.c(contentColor, ((ColorSet) other).contentColor) && ki0.c(borderColor, ((ColorSet) other).borderColor) && ki0.c(disabledContentColor, ((ColorSet) other).disabledContentColor) && ki0.c(focusedColor, ((ColorSet) other).focusedColor));
    }

    @Override
    public final int hashCode() {
        // Starts from ki0.i(backgroundColor) * 31 and folds in three colors with factor 31.
        // focusedColor's hash is added last without a multiply. Keep these fields in step with
        // equals.
        int hash = ki0.i(backgroundColor) * 31;
        int withContent = HashCombiner.combine(contentColor, hash, 31);
        int withBorder = HashCombiner.combine(borderColor, withContent, 31);
        int withDisabled = HashCombiner.combine(disabledContentColor, withBorder, 31);
        return ki0.i(focusedColor) + withDisabled;
    }
}
