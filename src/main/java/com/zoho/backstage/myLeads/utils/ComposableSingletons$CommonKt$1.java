/*
 * A two-argument composable lambda that emits no UI. When called it either skips to the group end
 * or does nothing.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.Composer;
import unnamed.Function22;
import unnamed.LambdaBase;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$1 extends LambdaBase implements Function22 {
    public static final ComposableSingletons$CommonKt$1 INSTANCE = new ComposableSingletons$CommonKt$1();

    public ComposableSingletons$CommonKt$1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The generic invoke unboxes the change flags from Number before calling the typed
        // overload, then returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // It skips only when the change bits under mask 11 equal 2 and the composer is skipping.
        // In every other case the body is empty.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
