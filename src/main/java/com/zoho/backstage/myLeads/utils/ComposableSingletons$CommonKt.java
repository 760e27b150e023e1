/*
 * Singleton holder for the five composable lambdas used by this utility file. Each public static
 * field wraps one lambda INSTANCE with a fixed key through composableLambdaInstance, and a getter
 * exposes it. The lambdas nest: lambda_5 draws a Surface holding lambda_4, lambda_4 is a Scaffold
 * using lambda_2 and lambda_3, and lambda_3 lays out the alert box. lambda_1 and lambda_2 emit
 * nothing.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.ComposableFunction;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.Function22;
import unnamed.PaddingValues;
import unnamed.Unit;

public final class ComposableSingletons$CommonKt {
    public static final ComposableSingletons$CommonKt INSTANCE = new ComposableSingletons$CommonKt();

    /**
     * The int key identifies this lambda's group in the composition. Each field uses a different
     * key, and changing one makes Compose treat it as a new group.
     */
    public static Function22<Composer, Integer, Unit> lambda_1 = (Function22<Composer, Integer, Unit>) (Function22)ComposableLambdas.composableLambdaInstance(1974209599, false, ComposableSingletons$CommonKt$1.INSTANCE);

    public static Function22<Composer, Integer, Unit> lambda_2 = (Function22<Composer, Integer, Unit>) (Function22)ComposableLambdas.composableLambdaInstance(-418799572, false, ComposableSingletons$CommonKt$2.INSTANCE);

    /**
     * lambda_3 is the only three-argument lambda here, because it receives the scaffold's
     * PaddingValues as well as the composer and flags.
     */
    public static ComposableFunction<PaddingValues, Composer, Integer, Unit> lambda_3 = (ComposableFunction<PaddingValues, Composer, Integer, Unit>) (ComposableFunction)ComposableLambdas.composableLambdaInstance(-1094912268, false, ComposableSingletons$CommonKt$3.INSTANCE);

    /**
     * lambda_4 and lambda_5 refer to other lambdas only through the getters at call time. Creating
     * them here does not depend on the order of the fields above.
     */
    public static Function22<Composer, Integer, Unit> lambda_4 = (Function22<Composer, Integer, Unit>) (Function22)ComposableLambdas.composableLambdaInstance(-85088859, false, ComposableSingletons$CommonKt$4.INSTANCE);

    public static Function22<Composer, Integer, Unit> lambda_5 = (Function22<Composer, Integer, Unit>) (Function22)ComposableLambdas.composableLambdaInstance(-1361649952, false, ComposableSingletons$CommonKt$5.INSTANCE);

    /**
     * The fields are not final, so each getter returns whatever is stored in its field at the
     * moment of the call.
     */
    public final Function22<Composer, Integer, Unit> getLambda_1$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_1;
    }

    public final Function22<Composer, Integer, Unit> getLambda_2$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_2;
    }

    public final ComposableFunction<PaddingValues, Composer, Integer, Unit> getLambda_3$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_3;
    }

    public final Function22<Composer, Integer, Unit> getLambda_4$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_4;
    }

    public final Function22<Composer, Integer, Unit> getLambda_5$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_5;
    }
}
