/*
 * An immutable font lookup key made of family, weight, style, synthesis and a cache key. equals
 * and hashCode use the same five values, so two requests that are equal also hash the same.
 * toString boxes style and synthesis so their own string forms appear in the text.
 */
package unnamed;

public final class TypefaceRequest {
    public final TypefaceFamily fontFamily;
    public final TypefaceWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(TypefaceFamily fontFamily, TypefaceWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        super();
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final int hashCode() {
        TypefaceFamily family = this.fontFamily;
        int familyHash;
        // A null family hashes as 0, matching equals, which treats two null families as equal.
        if (family == null) {
            familyHash = 0;
        } else {
            familyHash = family.hashCode();
        }

        // fontWeight is read directly, so hashCode needs a non-null weight.
        int weight = this.fontWeight.weight;
        // Example: null family, weight 400, style 0 and synthesis 1 give ((400 * 31 + 0) * 31 + 1)
        // * 31 = 11916431, and a null cache key adds 0.
        int result = (((familyHash * 31 + weight) * 31 + this.fontStyle) * 31 + this.fontSynthesis) * 31;
        Object cacheKey = this.resourceLoaderCacheKey;
        int cacheKeyHash = 0;
        if (cacheKey != null) {
            cacheKeyHash = cacheKey.hashCode();
        }

        return result + cacheKeyHash;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("TypefaceRequest(fontFamily=").append(this.fontFamily).append(", fontWeight=").append(this.fontWeight).append(", fontStyle=")
                .append((Object) TypefaceStyle.box(this.fontStyle)).append(", fontSynthesis=").append((Object) TypefaceSynthesis.box(this.fontSynthesis))
                .append(", resourceLoaderCacheKey=").append(this.resourceLoaderCacheKey).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (!(other instanceof TypefaceRequest)) {
            return false;
        } else {
            TypefaceRequest request = (TypefaceRequest) other;
            // Fields are compared in the order family, weight, style, synthesis, cache key; the
            // first difference ends the check with false.
            if (!NullChecks.areEqual(this.fontFamily, request.fontFamily)) {
                return false;
            } else if (!NullChecks.areEqual(this.fontWeight, request.fontWeight)) {
                return false;
            } else {
                boolean sameStyle;
                if (this.fontStyle == request.fontStyle) {
                    sameStyle = true;
                } else {
                    sameStyle = false;
                }

                if (!sameStyle) {
                    result = false;
                } else if (this.fontSynthesis != request.fontSynthesis) {
                    result = false;
                } else if (!NullChecks.areEqual(this.resourceLoaderCacheKey, request.resourceLoaderCacheKey)) {
                    result = false;
                }

                return result;
            }
        }
    }
}
