package com.zoho.backstage.myLeads.utils;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SnackbarData;
import kotlin.Unit;

/**
 * Holds the snackbar content lambda as a single instance. Its key 321252143 ties it to its
 * composition group, so keep the key unchanged.
 */
public final class ComposableSingletons$CustomSnackBarKt {
    public static final ComposableSingletons$CustomSnackBarKt INSTANCE = new ComposableSingletons$CustomSnackBarKt();

    public static Function3<SnackbarData, Composer, Integer, Unit> lambda_1 = (Function3<SnackbarData, Composer, Integer, Unit>) (Function3)ComposableLambdaKt.composableLambdaInstance(321252143, false, ComposableSingletons$CustomSnackBarKt$1.INSTANCE);

    public final Function3<SnackbarData, Composer, Integer, Unit> getLambda_1$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_1;
    }
}
