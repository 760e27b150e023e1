/*
 * Composable lambda that wraps lambda_4 (the Scaffold) in a Surface. The Surface colour is the
 * surface colour of the ColorScheme read from the local composition at call time, so it follows
 * the active theme.
 */
package com.zoho.backstage.myLeads.utils;

import androidx.compose.foundation.layout.f;

import unnamed.ColorScheme;
import unnamed.ColorSchemes;
import unnamed.Composer;
import unnamed.Function22;
import unnamed.LambdaBase;
import unnamed.Surfaces;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$5 extends LambdaBase implements Function22 {
    public static final ComposableSingletons$CommonKt$5 INSTANCE = new ComposableSingletons$CommonKt$5();

    public ComposableSingletons$CommonKt$5() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // consume reads the current ColorScheme from the composition, so this lambda must run
            // inside a composition that provides one. Otherwise the cast and the surface colour
            // call have no scheme to work on.
            Surfaces.surface(f.c, null, ((ColorScheme)composer.consume(ColorSchemes.localColorScheme)).getSurfaceColor(), 0L, 0.0F, 0.0F, null, ComposableSingletons$CommonKt.INSTANCE.getLambda_4$app_portalStudyabroadeventsWithoutAnalyticsRelease(), composer, 12582918, 122);
            return;
        } else {
            composer.skipToGroupEnd();
        }
    }
}
