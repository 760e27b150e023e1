/*
 * Immutable styling for a span of text: a foreground color or brush with its alpha, font settings,
 * letter spacing, baseline shift, geometric transform, locales, background, decoration, shadow,
 * platform style and draw style. Equality is split into two field groups, matchesPrimary and
 * matchesSecondary, and equals needs both to match. hashCode folds every field into a
 * 31-multiplier chain. merge overlays another style through SpanStyleMerger. Two extra
 * constructors build the foreground from a plain color and apply defaults from a bit mask.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;

public final class TextSpanStyle {
    /**
     * A long-encoded color, compared with Colors.areEqual and hashed through HashCodes.mixLong.
     */
    public final long background;
    public final BaselineShift baselineShift;
    /**
     * Holds the color or brush and its alpha. getColor, getBrush and getAlpha all read from it, so
     * a null here makes those getters, hashCode and toString throw.
     */
    public final ForegroundStyle colorSpec;
    public final DrawStyle drawStyle;
    public final FontFamily fontFamily;
    public final String fontFeatureSettings;
    /**
     * fontSize and letterSpacing are long-encoded TextUnit values, compared, hashed and formatted
     * through TextUnit rather than as plain longs.
     */
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final LocaleList localeList;
    public final PlatformStyle platformStyle;
    public final Shadow shadow;
    public final TextGeometricTransform textGeometricTransform;
    public final TextDecoration textDecoration;

    public TextSpanStyle(ForegroundStyle colorSpec, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformStyle platformStyle, DrawStyle drawStyle) {
        this.colorSpec = colorSpec;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * Compares font size, weight, style, synthesis, family, feature settings, letter spacing,
     * baseline shift, geometric transform, locales, background and platform style, and returns at
     * the first mismatch. The foreground, decoration, shadow and draw style are left to
     * matchesSecondary. Both methods dereference other, so a null argument throws
     * NullPointerException.
     */
    public final boolean matchesPrimary(TextSpanStyle other) {
        if (this == other) {
            return true;
        }
        if (!TextUnit.areEqual(this.fontSize, other.fontSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontWeight, other.fontWeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontStyle, other.fontStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontSynthesis, other.fontSynthesis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFamily, other.fontFamily)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFeatureSettings, other.fontFeatureSettings)) {
            return false;
        }
        if (!TextUnit.areEqual(this.letterSpacing, other.letterSpacing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baselineShift, other.baselineShift)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textGeometricTransform, other.textGeometricTransform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localeList, other.localeList)) {
            return false;
        }
        if (!Colors.areEqual(this.background, other.background)) {
            return false;
        }
        return Intrinsics.areEqual(this.platformStyle, other.platformStyle);
    }

    /**
     * Checks the remaining four fields and, unlike matchesPrimary, has no identity shortcut.
     */
    public final boolean matchesSecondary(TextSpanStyle other) {
        if (!Intrinsics.areEqual(this.colorSpec, other.colorSpec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textDecoration, other.textDecoration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadow, other.shadow)) {
            return false;
        }
        return Intrinsics.areEqual(this.drawStyle, other.drawStyle);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSpanStyle)) {
            return false;
        }
        TextSpanStyle textSpanStyle = (TextSpanStyle) other;
        // The two groups together cover all sixteen fields, so two styles are equal only when
        // every field matches.
        return matchesPrimary(textSpanStyle) && matchesSecondary(textSpanStyle);
    }

    public final TextSpanStyle merge(TextSpanStyle other) {
        // A null other leaves this style unchanged and returns the same instance.
        if (other == null) {
            return this;
        }
        // Passes every field of other, with its foreground split into color, brush and alpha, and
        // uses this style as the base. Which value wins for each field is decided inside
        // SpanStyleMerger.merge.
        return SpanStyleMerger.merge(this, other.getColor(), other.getBrush(), other.getAlpha(), other.fontSize, other.fontWeight, other.fontStyle, other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift, other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow, other.platformStyle, other.drawStyle);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running total and multiplies by 31, a null field
        // adds 0, and drawStyle, the last field, is added without a final multiply. The foreground
        // is hashed through its color, brush and alpha rather than colorSpec.hashCode. For
        // example, with a null brush, brushHash is just colorHash times 31.
        int colorHash = Colors.hash(getColor()) * 31;
        Brush brush = getBrush();
        int brushHash = (colorHash + (brush != null ? brush.hashCode() : 0)) * 31;
        int alphaHash = (Float.floatToIntBits(getAlpha()) + brushHash) * 31;
        int fontSizeHash = (TextUnit.hash(this.fontSize) + alphaHash) * 31;
        FontWeight fontWeight = this.fontWeight;
        // Weight, style, synthesis and decoration add their int values directly, and baseline
        // shift adds its float bits, instead of calling hashCode.
        int fontWeightHash = (fontSizeHash + (fontWeight != null ? fontWeight.weight : 0)) * 31;
        FontStyle fontStyle = this.fontStyle;
        int fontStyleHash = (fontWeightHash + (fontStyle != null ? fontStyle.value : 0)) * 31;
        FontSynthesis fontSynthesis = this.fontSynthesis;
        int fontSynthesisHash = (fontStyleHash + (fontSynthesis != null ? fontSynthesis.value : 0)) * 31;
        FontFamily fontFamily = this.fontFamily;
        int fontFamilyHash = (fontSynthesisHash + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
        String fontFeatureSettings = this.fontFeatureSettings;
        int featureSettingsHash = (fontFamilyHash + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31;
        int letterSpacingHash = (TextUnit.hash(this.letterSpacing) + featureSettingsHash) * 31;
        BaselineShift baselineShift = this.baselineShift;
        int baselineShiftHash = (letterSpacingHash + (baselineShift != null ? Float.floatToIntBits(baselineShift.value) : 0)) * 31;
        TextGeometricTransform textGeometricTransform = this.textGeometricTransform;
        int transformHash = (baselineShiftHash + (textGeometricTransform != null ? textGeometricTransform.hashCode() : 0)) * 31;
        LocaleList localeList = this.localeList;
        int localeListHash = (transformHash + (localeList != null ? localeList.hashCode() : 0)) * 31;
        // The 64-bit background is mixed into the running hash with multiplier 31 through a
        // helper, because it is a long rather than an object.
        int backgroundHash = HashCodes.mixLong(this.background, localeListHash, 31);
        TextDecoration textDecoration = this.textDecoration;
        int decorationHash = (backgroundHash + (textDecoration != null ? textDecoration.value : 0)) * 31;
        Shadow shadow = this.shadow;
        int shadowHash = (decorationHash + (shadow != null ? shadow.hashCode() : 0)) * 31;
        PlatformStyle platformStyle = this.platformStyle;
        int platformStyleHash = (shadowHash + (platformStyle != null ? platformStyle.hashCode() : 0)) * 31;
        DrawStyle drawStyle = this.drawStyle;
        return platformStyleHash + (drawStyle != null ? drawStyle.hashCode() : 0);
    }

    /**
     * This getter and the two below delegate to colorSpec, so the foreground is stored once and
     * reported in three parts.
     */
    public final float getAlpha() {
        return this.colorSpec.getAlpha();
    }

    public final Brush getBrush() {
        return this.colorSpec.getBrush();
    }

    public final long getColor() {
        return this.colorSpec.getColor();
    }

    @Override
    public final String toString() {
        // Output starts with SpanStyle( and formats color, font size, letter spacing and
        // background through their helpers instead of printing raw longs.
        StringBuilder builder = StringBuilderFactory.create("SpanStyle(color=");
        builder.append((Object) Colors.format(getColor()));
        builder.append(", brush=");
        builder.append(getBrush());
        builder.append(", alpha=");
        builder.append(getAlpha());
        builder.append(", fontSize=");
        builder.append((Object) TextUnit.format(this.fontSize));
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        builder.append(this.fontStyle);
        builder.append(", fontSynthesis=");
        builder.append(this.fontSynthesis);
        builder.append(", fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontFeatureSettings=");
        builder.append(this.fontFeatureSettings);
        builder.append(", letterSpacing=");
        builder.append((Object) TextUnit.format(this.letterSpacing));
        builder.append(", baselineShift=");
        builder.append(this.baselineShift);
        builder.append(", textGeometricTransform=");
        builder.append(this.textGeometricTransform);
        builder.append(", localeList=");
        builder.append(this.localeList);
        builder.append(", background=");
        builder.append((Object) Colors.format(this.background));
        builder.append(", textDecoration=");
        builder.append(this.textDecoration);
        builder.append(", shadow=");
        builder.append(this.shadow);
        builder.append(", platformStyle=");
        builder.append(this.platformStyle);
        builder.append(", drawStyle=");
        builder.append(this.drawStyle);
        builder.append(')');
        return builder.toString();
    }

    public TextSpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, PlatformStyle platformStyle, DrawStyle drawStyle) {
        // Wraps color in a ColorForegroundStyle unless it equals Colors.UNSPECIFIED, in which case
        // the shared unspecified foreground from ForegroundStyle.Companion is used.
        this((color != Colors.UNSPECIFIED ? 1 : 0) != 0 ? new ColorForegroundStyle(color) : ForegroundStyle.Companion.Unspecified, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle, drawStyle);
    }

    // Bits in defaultsMask select which arguments fall back to their defaults.
    public TextSpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background, TextDecoration textDecoration, Shadow shadow, int defaultsMask) {
        // Bit n stands for the nth argument, from color at bit 0 to shadow at bit 13. For example,
        // a mask of 5 (1 + 4) makes color Colors.UNSPECIFIED and fontWeight null and keeps the
        // rest. platformStyle and drawStyle are always null when this constructor is used.
        this((defaultsMask & 1) != 0 ? Colors.UNSPECIFIED : color, (defaultsMask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize, (defaultsMask & 4) != 0 ? null : fontWeight, (defaultsMask & 8) != 0 ? null : fontStyle, (defaultsMask & 16) != 0 ? null : fontSynthesis, (defaultsMask & 32) != 0 ? null : fontFamily, (defaultsMask & 64) != 0 ? null : fontFeatureSettings, (defaultsMask & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing, (defaultsMask & 256) != 0 ? null : baselineShift, (defaultsMask & 512) != 0 ? null : textGeometricTransform, (defaultsMask & 1024) != 0 ? null : localeList, (defaultsMask & 2048) != 0 ? Colors.UNSPECIFIED : background, (defaultsMask & 4096) != 0 ? null : textDecoration, (defaultsMask & 8192) != 0 ? null : shadow, (PlatformStyle) null, (DrawStyle) null);
    }
}
