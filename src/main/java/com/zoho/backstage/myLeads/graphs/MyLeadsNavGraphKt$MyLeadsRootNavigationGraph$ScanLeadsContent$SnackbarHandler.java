/*
 * Passes snackbar events from the scan-leads screen to the graph's callback in $triggerSnackBar.
 * ScanLeadsContent remembers this wrapper and replaces it only when that callback changes.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$ScanLeadsContent$SnackbarHandler extends Lambda implements Function1 {
    public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$ScanLeadsContent$SnackbarHandler(Function1<? super CustomSnackbarViewEvent, Unit> function1) {
        super(1);
        this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) function1;
    }

    @Override
    public Object invoke(Object o) {
        invoke((CustomSnackbarViewEvent) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CustomSnackbarViewEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$triggerSnackBar.invoke(it);
    }
}
