package com.zoho.backstage.myLeads.utils;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.f;

import androidx.compose.material3.ColorScheme;
import unnamed.ColorSchemes;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.Surfaces;
import kotlin.Unit;

final class ComposableSingletons$CommonKt$5 extends Lambda implements Function2 {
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
            // Wraps lambda_4 in a surface colored by the current color scheme's surface color.
            // That color is read through composer.consume, so it follows the ambient theme.
            Surfaces.surface(f.c, null, ((ColorScheme)composer.consume(ColorSchemes.localColorScheme)).getSurfaceColor(), 0L, 0.0F, 0.0F, null, ComposableSingletons$CommonKt.INSTANCE.getLambda_4$app_portalStudyabroadeventsWithoutAnalyticsRelease(), composer, 12582918, 122);
            return;
        } else {
            composer.skipToGroupEnd();
        }
    }
}
