/*
 * Every property is a getter with no backing field, so each read calls ColorKt again and builds a
 * new Color; nothing is cached. The number ColorKt returns is converted with toULong and used as
 * Compose's packed colour bits, not as an ARGB integer.
 */
package com.zoho.backstage.myLeads.theme

import androidx.compose.ui.graphics.Color

/**
 * The My Leads palette of ColorKt as Compose colours for the Kotlin screens; ThemeColorCompose
 * follows the event's primary colour at each read.
 */
val DividerColor: Color get() = Color(ColorKt.getDividerColor().toULong())
/**
 * Because each getter converts on every read, reading these repeatedly inside drawing code repeats
 * the ColorKt call each time.
 */
val HotLeadColorListing: Color get() = Color(ColorKt.getHotLeadColorListing().toULong())
val WarmLeadColorListing: Color get() = Color(ColorKt.getWarmLeadColorListing().toULong())
val ColdLeadColorListing: Color get() = Color(ColorKt.getColdLeadColorListing().toULong())
val CardBorderColor: Color get() = Color(ColorKt.getCardBorderColor().toULong())
val SearchBarStrokeColor: Color get() = Color(ColorKt.getSearchBarStrokeColor().toULong())
val LayoutSwitcherBackgroundColor: Color get() = Color(ColorKt.getLayoutSwitcherBackgroundColor().toULong())
val Neutral99: Color get() = Color(ColorKt.getNeutral99().toULong())
val TextFieldBorderColor: Color get() = Color(ColorKt.getTextFieldBorderColor().toULong())
val TextFieldErrorColor: Color get() = Color(ColorKt.getTextFieldErrorColor().toULong())
val ScanGradientColor: Color get() = Color(ColorKt.getScanGradientColor().toULong())
val QrScannerColor: Color get() = Color(ColorKt.getQrScannerColor().toULong())
val BoothOwnerColorLight: Color get() = Color(ColorKt.getBoothOwnerColorLight().toULong())
val BoothOwnerColorDark: Color get() = Color(ColorKt.getBoothOwnerColorDark().toULong())
val BoothAdminColorDark: Color get() = Color(ColorKt.getBoothAdminColorDark().toULong())
val BoothAdminColorLight: Color get() = Color(ColorKt.getBoothAdminColorLight().toULong())
val BoothMemberColorDark: Color get() = Color(ColorKt.getBoothMemberColorDark().toULong())
val BoothMemberColorLight: Color get() = Color(ColorKt.getBoothMemberColorLight().toULong())
/**
 * A composable picks up a change to this colour only when it recomposes and reads it again.
 * MyLeadsScreen and ScanLeadsFab read it on each pass.
 */
val ThemeColorCompose: Color get() = Color(ColorKt.getThemeColorCompose().toULong())
val AlertBoxInnerBgColor: Color get() = Color(ColorKt.getAlertBoxInnerBgColor().toULong())
val ProfileDividerColor: Color get() = Color(ColorKt.getProfileDividerColor().toULong())
