package com.zoho.backstage.myLeads.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ComposableSingletons$CommonKt$3$1$1 extends Lambda implements Function0 {
    public static final ComposableSingletons$CommonKt$3$1$1 INSTANCE = new ComposableSingletons$CommonKt$3$1$1();

    public ComposableSingletons$CommonKt$3$1$1() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * An empty handler passed as the alert's callback, so that action does nothing.
     */
    public final void run() {
    }
}
