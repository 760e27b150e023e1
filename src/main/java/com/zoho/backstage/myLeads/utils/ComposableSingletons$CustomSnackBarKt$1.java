/*
 * Snackbar content lambda that turns SnackbarData into a CustomSnackbar call. The message always
 * comes from the visuals. When the visuals are CustomSnackbarVisuals, their type and y offset are
 * also used; other visuals get the SUCCESS type and the dp_0 dimension.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.ComposableFunction;
import unnamed.Composer;
import unnamed.LambdaBase;
import unnamed.SnackbarData;
import unnamed.SnackbarVisuals;
import unnamed.Unit;

final class ComposableSingletons$CustomSnackBarKt$1 extends LambdaBase implements ComposableFunction {
    public static final ComposableSingletons$CustomSnackBarKt$1 INSTANCE = new ComposableSingletons$CustomSnackBarKt$1();

    public ComposableSingletons$CustomSnackBarKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SnackbarData snackbarData, Composer composer, int i) {
        // The padding-style change check is applied to the SnackbarData. If it is unchanged
        // (masked flags equal 18) and the composer is skipping, nothing is redrawn.
        if ((((i & 0xe) == 0 ? i | (composer.changed(snackbarData) ? 4 : 2) : i) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        String message = snackbarData.getVisuals().getMessage();
        SnackbarVisuals snackbarVisuals = snackbarData.getVisuals();
        // The type check runs before any cast, so plain SnackbarVisuals never reach the
        // CustomSnackbarVisuals cast and no ClassCastException can occur.
        boolean isCustom = snackbarVisuals instanceof CustomSnackbarVisuals;
        CustomSnackbarVisuals offsetVisuals = null;
        CustomSnackbarVisuals customVisuals;
        if (isCustom) {
            customVisuals = (CustomSnackbarVisuals) snackbarVisuals;
        } else {
            customVisuals = null;
        }
        CustomSnackbarType snackbarType;
        // falls back to SUCCESS when no custom type is given
        if (customVisuals == null || (snackbarType = customVisuals.getSnackbarType()) == null) {
            snackbarType = CustomSnackbarType.SUCCESS;
        }

        // The visuals are read and type-checked a second time to get the offset source, and
        // offsetVisuals stays null for non-custom visuals.
        SnackbarVisuals snackbarVisuals3 = snackbarData.getVisuals();
        if (snackbarVisuals3 instanceof CustomSnackbarVisuals) {
            offsetVisuals = (CustomSnackbarVisuals) snackbarVisuals3;
        }

        // A custom y offset is used when the visuals are custom; otherwise R.dimen.dp_0 is passed
        // in its place.
        CustomSnackBarKt.CustomSnackbar(message, snackbarType,
                offsetVisuals != null ? offsetVisuals.getYOffset() : com.studymetro.attendee.R.dimen.dp_0, null, composer, 0, 8);
    }
}
