/*
 * Builds one shared Typography at class load from a single TextStyle with the default font family,
 * the body font weight, 16 sp size, 24 sp line height and 0.5 sp letter spacing. getTypography
 * always returns that same instance.
 */
package com.zoho.backstage.myLeads.theme;

import unnamed.FontFamilies;
import unnamed.FontFamily;
import unnamed.FontWeight;
import unnamed.TextStyle;
import unnamed.TextUnits;
import unnamed.Typography;

public final class TypeKt {
    private static final Typography Typography;

    static {
        FontFamily fontFamily;
        long fontSize;
        long letterSpacing;
        long lineHeight;
        FontWeight weight;
        fontFamily = FontFamilies.defaultFamily;
        FontWeight.Companion fontWeight = FontWeight.companion;
        weight = FontWeight.bodyWeight;
        fontSize = TextUnits.spFromInt(16);
        lineHeight = TextUnits.spFromInt(24);
        // spFromDouble is used here because the letter spacing is fractional (0.5), while the size
        // and line height are whole sp values built with spFromInt.
        letterSpacing = TextUnits.spFromDouble(0.5);
        TextStyle textStyleDefault = new TextStyle(0L, fontSize, weight, fontFamily, letterSpacing, lineHeight, 16645977);
        Typography = new Typography(textStyleDefault, 32255);
    }

    public static final Typography getTypography() {
        return Typography;
    }
}
