/*
 * A two-argument composable lambda that emits no UI. Its singleton is wrapped as lambda_2 and
 * passed as a Scaffold slot by ComposableSingletons$CommonKt$4.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.Composer;
import unnamed.Function22;
import unnamed.LambdaBase;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$2 extends LambdaBase implements Function22 {
    public static final ComposableSingletons$CommonKt$2 INSTANCE = new ComposableSingletons$CommonKt$2();

    public ComposableSingletons$CommonKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Masking the flags with 11 and comparing with 2 means no argument changed. Only then, and
        // while the composer is skipping, does it skip to the group end.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
