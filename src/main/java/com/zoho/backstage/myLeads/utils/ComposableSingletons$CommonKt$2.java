package com.zoho.backstage.myLeads.utils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ComposableSingletons$CommonKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$CommonKt$2 INSTANCE = new ComposableSingletons$CommonKt$2();

    public ComposableSingletons$CommonKt$2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * This body is empty, so recomposition either skips the group or emits no content.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
