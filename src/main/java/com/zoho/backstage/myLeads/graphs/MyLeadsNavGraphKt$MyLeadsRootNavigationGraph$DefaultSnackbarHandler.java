/*
 * Serves as the snackbar callback when the graph's caller supplies none: it null-checks the event
 * and then discards it, so screens can always invoke their callback.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$DefaultSnackbarHandler extends Lambda implements Function1 {
    /**
     * Single shared instance; it holds no state, so every graph call that takes the default can
     * use it.
     */
    public static final MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$DefaultSnackbarHandler INSTANCE = new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$DefaultSnackbarHandler();

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$DefaultSnackbarHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((CustomSnackbarViewEvent) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CustomSnackbarViewEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
