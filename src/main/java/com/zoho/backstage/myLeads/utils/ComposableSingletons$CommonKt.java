package com.zoho.backstage.myLeads.utils;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;

/**
 * Each lambda is created once and held here, so recompositions reuse the same instance instead of
 * allocating a new one.
 */
public final class ComposableSingletons$CommonKt {
    public static final ComposableSingletons$CommonKt INSTANCE = new ComposableSingletons$CommonKt();

    /**
     * The int given to each composableLambdaInstance is its group key. Changing it loses the state
     * kept under that group.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2)ComposableLambdaKt.composableLambdaInstance(1974209599, false, ComposableSingletons$CommonKt$1.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2)ComposableLambdaKt.composableLambdaInstance(-418799572, false, ComposableSingletons$CommonKt$2.INSTANCE);

    public static Function3<PaddingValues, Composer, Integer, Unit> lambda_3 = (Function3<PaddingValues, Composer, Integer, Unit>) (Function3)ComposableLambdaKt.composableLambdaInstance(-1094912268, false, ComposableSingletons$CommonKt$3.INSTANCE);

    /**
     * lambda_5 wraps lambda_4, which uses lambda_2 and lambda_3, and lambda_3 holds the alert.
     * They are fetched through getters at composition time, so declaration order here does not
     * matter.
     */
    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2<Composer, Integer, Unit>) (Function2)ComposableLambdaKt.composableLambdaInstance(-85088859, false, ComposableSingletons$CommonKt$4.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_5 = (Function2<Composer, Integer, Unit>) (Function2)ComposableLambdaKt.composableLambdaInstance(-1361649952, false, ComposableSingletons$CommonKt$5.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_2;
    }

    public final Function3<PaddingValues, Composer, Integer, Unit> getLambda_3$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_4;
    }

    public final Function2<Composer, Integer, Unit> getLambda_5$app_portalStudyabroadeventsWithoutAnalyticsRelease() {
        return lambda_5;
    }
}
