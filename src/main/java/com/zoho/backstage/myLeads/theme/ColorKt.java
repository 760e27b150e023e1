/*
 * Holds the app's fixed Compose colour palette. Each private static final long is set once in the
 * static initializer by passing a 32-bit ARGB literal to Compose's Color(long) factory, and a
 * matching public getter returns the stored value. The JVM finishes the static block before the
 * first getter call returns, so callers see initialised values. The stored longs are packed
 * Compose Color values, not raw ARGB ints, so they belong in Compose APIs that take a Color.
 * getThemeColorCompose is the one getter that reads its colour at call time.
 */
package com.zoho.backstage.myLeads.theme;

import unnamed.ColorResources;

public final class ColorKt {
    /**
     * The 80 group (Purple80, PurpleGrey80, Pink80) and the 40 group declared below share the same
     * Purple/PurpleGrey/Pink naming but hold separate values. Each field is assigned exactly once
     * in the static block and is read only through its getter.
     */
    private static final long Purple80;
    private static final long PurpleGrey80;
    private static final long Pink80;

    private static final long Purple40;
    private static final long PurpleGrey40;
    private static final long Pink40;
    /**
     * Like every field here, FallbackColor holds a packed Compose Color value. Comparing it with a
     * plain ARGB int for the same colour therefore gives no match.
     */
    private static final long FallbackColor;
    private static final long DividerColor;
    /**
     * These lower-case fields are general-purpose colours. Their getters capitalise the name, so
     * darkGray is read through getDarkGray and brightBlue through getBrightBlue.
     */
    private static final long darkGray;
    private static final long darkBlue;
    private static final long white;
    private static final long gray;
    private static final long orange;
    private static final long blueGray;
    private static final long nightDark;
    private static final long purple;
    private static final long redOrange;
    private static final long green;
    private static final long blue;
    private static final long brightBlue;
    /**
     * The three lead colours here and the three Listing variants below are independent values, so
     * editing one set leaves the other unchanged. This set is declared Hot, Cold, Warm and the
     * Listing set Hot, Warm, Cold, so match them by name, not by position.
     */
    private static final long HotLeadColor;
    private static final long ColdLeadColor;
    private static final long WarmLeadColor;
    private static final long HotLeadColorListing;

    private static final long WarmLeadColorListing;
    private static final long ColdLeadColorListing;
    /**
     * Card, search bar, layout switcher, profile divider and text field colours are plain
     * constants with no light or dark variant. The same value is returned whatever theme is
     * active.
     */
    private static final long CardBorderColor;
    private static final long SearchBarStrokeColor;
    private static final long LayoutSwitcherBackgroundColor;
    private static final long Neutral99;
    private static final long ProfileDividerColor;
    private static final long TextFieldBorderColor;
    /**
     * TextFieldErrorColor is a separate constant from TextFieldBorderColor. A field's error state
     * needs this getter explicitly and does not derive it from the border colour.
     */
    private static final long TextFieldErrorColor;
    private static final long ScanGradientColor;
    private static final long QrScannerColor;
    /**
     * Booth role colours come in Light/Dark pairs for Owner, Admin and Member. Owner is declared
     * Light then Dark, while Admin and Member are declared Dark then Light, so pick pairs by name,
     * not by position.
     */
    private static final long BoothOwnerColorLight;
    private static final long BoothOwnerColorDark;
    private static final long BoothAdminColorDark;
    private static final long BoothAdminColorLight;
    private static final long BoothMemberColorDark;
    private static final long BoothMemberColorLight;
    private static final long BottomNavUnSelectedColor;

    /**
     * The alert background and the two toast colours come last in the static block.
     * ToastSuccessColor and ToastErrorColor are distinct values, so each outcome needs its own
     * getter.
     */
    private static final long AlertBoxInnerBgColor;
    private static final long ToastSuccessColor;
    private static final long ToastErrorColor;

    /**
     * Every getter from here down returns its field unchanged. None of the fields has a setter, so
     * the palette cannot change after class load.
     */
    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getFallbackColor() {
        return FallbackColor;
    }

    public static final long getDividerColor() {
        return DividerColor;
    }

    public static final long getDarkGray() {
        return darkGray;
    }

    public static final long getDarkBlue() {
        return darkBlue;
    }

    public static final long getWhite() {
        return white;
    }

    public static final long getGray() {
        return gray;
    }

    public static final long getOrange() {
        return orange;
    }

    public static final long getBlueGray() {
        return blueGray;
    }

    public static final long getNightDark() {
        return nightDark;
    }

    public static final long getPurple() {
        return purple;
    }

    public static final long getRedOrange() {
        return redOrange;
    }

    public static final long getGreen() {
        return green;
    }

    public static final long getBlue() {
        return blue;
    }

    public static final long getBrightBlue() {
        return brightBlue;
    }

    public static final long getHotLeadColor() {
        return HotLeadColor;
    }

    public static final long getColdLeadColor() {
        return ColdLeadColor;
    }

    public static final long getWarmLeadColor() {
        return WarmLeadColor;
    }

    public static final long getHotLeadColorListing() {
        return HotLeadColorListing;
    }

    public static final long getWarmLeadColorListing() {
        return WarmLeadColorListing;
    }

    public static final long getColdLeadColorListing() {
        return ColdLeadColorListing;
    }

    public static final long getCardBorderColor() {
        return CardBorderColor;
    }

    public static final long getSearchBarStrokeColor() {
        return SearchBarStrokeColor;
    }

    public static final long getLayoutSwitcherBackgroundColor() {
        return LayoutSwitcherBackgroundColor;
    }

    public static final long getNeutral99() {
        return Neutral99;
    }

    public static final long getProfileDividerColor() {
        return ProfileDividerColor;
    }

    public static final long getTextFieldBorderColor() {
        return TextFieldBorderColor;
    }

    public static final long getTextFieldErrorColor() {
        return TextFieldErrorColor;
    }

    public static final long getScanGradientColor() {
        return ScanGradientColor;
    }

    public static final long getQrScannerColor() {
        return QrScannerColor;
    }

    public static final long getBoothOwnerColorLight() {
        return BoothOwnerColorLight;
    }

    public static final long getBoothOwnerColorDark() {
        return BoothOwnerColorDark;
    }

    public static final long getBoothAdminColorDark() {
        return BoothAdminColorDark;
    }

    public static final long getBoothAdminColorLight() {
        return BoothAdminColorLight;
    }

    public static final long getBoothMemberColorDark() {
        return BoothMemberColorDark;
    }

    public static final long getBoothMemberColorLight() {
        return BoothMemberColorLight;
    }

    public static final long getBottomNavUnSelectedColor() {
        return BottomNavUnSelectedColor;
    }

    /**
     * Unlike every other getter, this one has no cached field. It calls ColorResources.getColor
     * with "primaryColor" on each call, so it returns whatever that lookup gives at call time
     * rather than a value fixed at class load.
     */
    public static final long getThemeColorCompose() {
        return androidx.compose.ui.graphics.ColorKt.Color(ColorResources.getColor("primaryColor", null));
    }

    public static final long getAlertBoxInnerBgColor() {
        return AlertBoxInnerBgColor;
    }

    public static final long getToastSuccessColor() {
        return ToastSuccessColor;
    }

    public static final long getToastErrorColor() {
        return ToastErrorColor;
    }

    /**
     * The 80 getters come after the others but read fields set first in the static block. Getter
     * order has no effect on the values returned.
     */
    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final long getPink80() {
        return Pink80;
    }

    static {
        // A single local is reused for every conversion. Each pair of lines converts one literal
        // and stores it in exactly one field, so adding a colour means adding a field, a pair here
        // and a getter.
        long color;
        // Each literal needs the L suffix because every value in this block is above
        // Integer.MAX_VALUE (2147483647); for example, 4291869951 would not compile as an int
        // literal. Color(long) reads the low 32 bits of the long as ARGB.
        color = androidx.compose.ui.graphics.ColorKt.Color(4291869951L);
        Purple80 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4291609308L);
        PurpleGrey80 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
        Pink80 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4284895396L);
        Purple40 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
        PurpleGrey40 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4286403168L);
        Pink40 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4284109291L);
        FallbackColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293848815L);
        DividerColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4279899927L);
        darkGray = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4279769387L);
        darkBlue = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294177779L);
        white = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4282335039L);
        gray = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4292568589L);
        orange = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4282401618L);
        blueGray = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4282398551L);
        nightDark = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4288352698L);
        purple = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293413411L);
        redOrange = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4279098149L);
        green = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4279504347L);
        blue = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4278353141L);
        // brightBlue is the last of the general colours. The lead colours follow, and their
        // assignments must stay paired with the matching fields declared at the top.
        brightBlue = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294482544L);
        HotLeadColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4287206399L);
        ColdLeadColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4285388703L);
        WarmLeadColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294075975L);
        HotLeadColorListing = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294294858L);
        WarmLeadColorListing = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4285181951L);
        ColdLeadColorListing = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4292469225L);
        CardBorderColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4292796903L);
        SearchBarStrokeColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293980661L);
        LayoutSwitcherBackgroundColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294966270L);
        // Neutral99 is assigned in the same way as the role-named colours around it, even though
        // its name describes a tone rather than a use.
        Neutral99 = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293914355L);
        ProfileDividerColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4291941851L);
        TextFieldBorderColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294919750L);
        TextFieldErrorColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4284175082L);
        ScanGradientColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4278247936L);
        QrScannerColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293843701L);
        BoothOwnerColorLight = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4288098750L);
        BoothOwnerColorDark = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293467747L);
        BoothAdminColorDark = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294490061L);
        BoothAdminColorLight = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4280391411L);
        BoothMemberColorDark = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4289911803L);
        BoothMemberColorLight = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4287532965L);
        BottomNavUnSelectedColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293850879L);
        AlertBoxInnerBgColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4293459934L);
        ToastSuccessColor = color;
        color = androidx.compose.ui.graphics.ColorKt.Color(4294958814L);
        // ToastErrorColor is the final assignment. Any new colour added below it must also be
        // declared as a final field, or the class will not compile.
        ToastErrorColor = color;
    }
}
