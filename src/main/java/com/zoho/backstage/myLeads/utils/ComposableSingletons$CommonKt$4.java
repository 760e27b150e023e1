/*
 * Composable lambda that builds a Scaffold. It passes lambda_2 in one slot and lambda_3 as the
 * content, which receives the scaffold's padding. Both are read through the singleton's getters
 * only when invoked, so static initialisation order does not matter.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.Composer;
import unnamed.Function22;
import unnamed.LambdaBase;
import unnamed.Scaffolds;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$4 extends LambdaBase implements Function22 {
    public static final ComposableSingletons$CommonKt$4 INSTANCE = new ComposableSingletons$CommonKt$4();

    public ComposableSingletons$CommonKt$4() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The trailing ints 805330944 and 495 are passed through as the Scaffold call's change
            // and default masks. They must match the argument positions used here.
            Scaffolds.scaffold(null, null, null, null, ComposableSingletons$CommonKt.INSTANCE.getLambda_2$app_portalStudyabroadeventsWithoutAnalyticsRelease(), 0, 0L, 0L, null, ComposableSingletons$CommonKt.INSTANCE.getLambda_3$app_portalStudyabroadeventsWithoutAnalyticsRelease(), composer, 805330944, 495);
            return;
        } else {
            composer.skipToGroupEnd();
        }
    }
}
