/*
 * Holds one shared composable lambda, keyed 321252143, that wraps the snackbar content lambda. A
 * getter exposes it so callers reuse a single instance instead of creating a new lambda on each
 * composition.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.ComposableFunction;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.SnackbarData;
import unnamed.Unit;

public final class ComposableSingletons$CustomSnackBarKt {
    public static final ComposableSingletons$CustomSnackBarKt INSTANCE = new ComposableSingletons$CustomSnackBarKt();

    /**
     * The field is not final, so the getter returns whatever lambda is currently stored rather
     * than a value fixed at class load.
     */
    public static ComposableFunction<SnackbarData, Composer, Integer, Unit> lambda_1 = (ComposableFunction<SnackbarData, Composer, Integer, Unit>) (ComposableFunction)ComposableLambdas.composableLambdaInstance(321252143, false, ComposableSingletons$CustomSnackBarKt$1.INSTANCE);

    public final ComposableFunction<SnackbarData, Composer, Integer, Unit> getLambda_1$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_1;
    }
}
