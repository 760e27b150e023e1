/*
 * Composes the add-member destination. Each time it runs, it takes the captured snackbar callback
 * and wraps it in a handler kept by the composer, rebuilding the handler only when the callback
 * differs from the previous composition. It then passes the captured controller, view model and
 * snackbar host with that handler to MyLeadsAddMemberScreen. The back stack entry is only
 * null-checked.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.screens.MyLeadsAddMemberScreenKt;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavBackStackEntry;
import unnamed.NavHostController;
import unnamed.SnackbarHostState;
import unnamed.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$AddMemberContent extends Lambda implements Function3 {
    /**
     * Changed-flag bits captured from MyLeadsRootNavigationGraph; only bits 13–15 reach the
     * screen.
     */
    public final int $$dirty;
    public final NavHostController $navController;
    public final MyLeadsViewModel $myLeadsViewModel;
    public final SnackbarHostState $snackbarHostState;
    public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$AddMemberContent(NavHostController navController, MyLeadsViewModel myLeadsViewModel, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int dirty) {
        super(3);
        this.$navController = navController;
        this.$myLeadsViewModel = myLeadsViewModel;
        this.$snackbarHostState = snackbarHostState;
        this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) triggerSnackBar;
        this.$$dirty = dirty;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((NavBackStackEntry) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        NavHostController navHostController = this.$navController;
        MyLeadsViewModel myLeadsViewModel = this.$myLeadsViewModel;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        // The replaceable group wraps only the remember step, and it must end before the screen
        // call so the screen's own groups are not nested inside it.
        composer.startReplaceableGroup(1157296644);
        final Function1<CustomSnackbarViewEvent, Unit> function1 = this.$triggerSnackBar;
        boolean zChanged = composer.changed(function1);
        Object objRememberedValue = composer.rememberedValue();
        // Rebuilds the handler when changed reports a new callback, or when the slot holds
        // Composer.a.b. In every other case the earlier instance stays, keeping the screen's
        // argument identical between recompositions.
        if (zChanged || objRememberedValue == Composer.a.b) {
            objRememberedValue = new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$AddMemberContent$SnackbarHandler(function1);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceableGroup();
        // Bits 13–15 of $$dirty shift down to bits 7–9, and 72 sets bits 3 and 6. For example, a
        // $$dirty of 8192 gives 128 | 72 = 200. The final 0 is the default mask.
        MyLeadsAddMemberScreenKt.MyLeadsAddMemberScreen(navHostController, myLeadsViewModel, snackbarHostState, (Function1) objRememberedValue, composer, ((this.$$dirty >> 6) & 896) | 72, 0);
    }
}
