/*
 * A zero-argument lambda that does nothing and returns Unit. Its shared INSTANCE is passed as the
 * last callback of the alert box built in ComposableSingletons$CommonKt$3.
 */
package com.zoho.backstage.myLeads.utils;

import unnamed.Function0;
import unnamed.LambdaBase;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$3$1$1 extends LambdaBase implements Function0 {
    public static final ComposableSingletons$CommonKt$3$1$1 INSTANCE = new ComposableSingletons$CommonKt$3$1$1();

    public ComposableSingletons$CommonKt$3$1$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
