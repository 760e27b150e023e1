/*
 * Describes the generic sans-serif family. toString returns the display name, not the family
 * string.
 */
package unnamed;

public final class SansSerifFontFamily extends FontFamilyBase {

    public final String fontFamily;
    public final String fontName;

    public SansSerifFontFamily() {
        super();
        this.fontFamily = "sans-serif";
        this.fontName = "FontFamily.SansSerif";
    }

    @Override
    public final String toString() {
        return this.fontName;
    }
}
