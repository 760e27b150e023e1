/*
 * Composes the onboarding destination: it null-checks the back stack entry and composes
 * MyLeadsOnBoardingScreen with the captured navigation controller only, without view model,
 * snackbar host or snackbar callback.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.screens.MyLeadsOnBoardingScreenKt;

import unnamed.Composer;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavBackStackEntry;
import unnamed.NavHostController;
import unnamed.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$OnBoardingContent extends Lambda implements Function3 {
    /**
     * The only captured value; unlike the other destinations, no changed flags are kept.
     */
    public final NavHostController $navController;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$OnBoardingContent(NavHostController navController) {
        super(3);
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((NavBackStackEntry) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag argument is the constant 8 (bit 3), independent of the graph's own flags,
        // because the only forwarded parameter is the controller.
        MyLeadsOnBoardingScreenKt.MyLeadsOnBoardingScreen(this.$navController, composer, 8);
    }
}
