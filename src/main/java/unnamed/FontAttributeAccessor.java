/*
 * Lets the font matcher read weight and italic from FontFileEntry values. Any other argument type
 * fails the cast.
 */
package unnamed;

public final class FontAttributeAccessor implements TypefaceLoader.FontAttributeSource {
    @Override
    public final int getWeight(Object obj) {
        return ((FontFileEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontFileEntry) obj).italic;
    }
}
