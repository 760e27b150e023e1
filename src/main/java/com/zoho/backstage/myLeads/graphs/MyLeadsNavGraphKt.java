/*
 * Builds the leads feature's navigation host. MyLeadsRootNavigationGraph first resolves defaulted
 * arguments from the i2 mask and trims the changed flags to match. It then gives NavHost a builder
 * that attaches one content lambda to each of nine routes: four bottom-nav routes and five
 * destinations. Every content lambda except onboarding captures the same controller, view model,
 * snackbar host and snackbar callback, so all those screens share one view model instance. After
 * NavHost returns, a restart lambda is registered that re-runs the whole function with the
 * original flags and mask whenever the composer asks.
 */
package com.zoho.backstage.myLeads.graphs;

import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostKt;

import com.zoho.backstage.myLeads.screens.MyLeadsDestination;
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import unnamed.ChangedFlags;
import unnamed.ComposableLambdaKt;
import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavGraphBuilder;
import unnamed.NavHostController;
import unnamed.ScopeUpdateScope;
import unnamed.SnackbarHostState;
import unnamed.Unit;

public final class MyLeadsNavGraphKt {
    /**
     * navController, myLeadsViewModel and snackbarHostState must be non-null. Modifier, start
     * route (str) and snackbar callback are optional through bits 4, 8 and 32 of i2. i carries the
     * caller's changed flags in three-bit slots per parameter, the same layout the 0x1c00 mask
     * below relies on.
     */
    public static final void MyLeadsRootNavigationGraph(NavHostController navController, MyLeadsViewModel myLeadsViewModel, Modifier modifier, String str, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> function1, Composer composer, int i, int i2) {
        Function1<? super CustomSnackbarViewEvent, Unit> function12;
        String startDestination;
        int dirty;
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(myLeadsViewModel, "myLeadsViewModel");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        // Opens the restart group that endRestartGroup closes after NavHost; everything composed
        // in between is re-run through the restart lambda.
        Composer startRestartGroup = composer.startRestartGroup(-1172810438);
        // i2 is the default-argument mask: each set bit selects the default value of a parameter
        Modifier modifier2;
        // Bit 4 of i2 selects Modifier.a.c in place of the passed modifier.
        if ((i2 & 4) != 0) {
            int modifierInit = Modifier.b_3;
            modifier2 = Modifier.a.c;
        } else {
            modifier2 = modifier;
        }
        String route;
        // The default start route is the overview bottom-nav route. For example, i = 0x1c08 leaves
        // dirty = 0x0008, so NavHost later sees no changed bits for the start destination.
        if ((i2 & 8) != 0) {
            route = MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute();
            // a defaulted start destination carries no changed flags
            dirty = i & ~0x1c00;
        } else {
            route = str;
            dirty = i;
        }
        // Bit 32 substitutes the no-op DefaultSnackbarHandler, so screens never receive a null
        // callback. startDestination is set the same way in both branches.
        if ((i2 & 32) != 0) {
            startDestination = route;
            function12 = MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$DefaultSnackbarHandler.INSTANCE;
        } else {
            function12 = function1;
            startDestination = route;
        }
        // Builder handed to NavHost. It captures dirty rather than i, so the flags each screen
        // receives reflect any clearing done above.
        final class NavHostContent extends Lambda implements Function1 {
            public final NavHostController $navController;
            public final MyLeadsViewModel $myLeadsViewModel;
            public final SnackbarHostState $snackbarHostState;
            public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
            public final int $$dirty;

            public NavHostContent(NavHostController navHostController, MyLeadsViewModel viewModel, SnackbarHostState hostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int dirtyFlags) {
                super(1);
                this.$navController = navHostController;
                this.$myLeadsViewModel = viewModel;
                this.$snackbarHostState = hostState;
                this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) triggerSnackBar;
                this.$$dirty = dirtyFlags;
            }

            @Override
            public Object invoke(Object o) {
                invoke((NavGraphBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NavGraphBuilder NavHost) {
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                // Routes are attached in this order; each gets its own composableLambdaInstance
                // key and a freshly built content lambda capturing the shared values.
                NavGraphBuilderKt.a(NavHost, MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(-983664001, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$OverviewContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsScreenBottomNav.Members.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(-1600515722, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$MembersContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsScreenBottomNav.ScanLeads.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(2136467511, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$ScanLeadsContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsScreenBottomNav.Leads.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(1578483448, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$LeadsContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsDestination.AddLeadScreen.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(1020499385, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$AddLeadContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsDestination.ViewLeadScreen.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(462515322, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$ViewLeadContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsDestination.AddMemberScreen.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(-95468741, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$AddMemberContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.a(NavHost, MyLeadsDestination.ViewMemberScreen.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(-653452804, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$ViewMemberContent($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                // Onboarding is the one route whose content captures only the navigation
                // controller.
                NavGraphBuilderKt.a(NavHost, MyLeadsDestination.OnBoardingScreen.INSTANCE.getRoute(), ComposableLambdaKt.composableLambdaInstance(-1211436867, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$OnBoardingContent($navController)));
            }
        }
        // NavHost flags: (dirty >> 6) & 112 moves bits 10–12 to 4–6, dirty & 896 keeps bits 7–9,
        // and 8 sets bit 3. For example, dirty = 3200 gives 48 | 128 | 8 = 184. The last argument,
        // 8, flags the null fourth argument as defaulted.
        NavHostKt.NavHost(navController, startDestination, modifier2, null, new NavHostContent(navController, myLeadsViewModel, snackbarHostState, function12, dirty), startRestartGroup, ((dirty >> 6) & 112) | 8 | (dirty & 896), 8);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope means there is nothing to register for restart, so the function ends here.
        if (endRestartGroup == null) {
            return;
        }
        // Restart lambda holding the resolved arguments together with the caller's original flags
        // and default mask.
        final class RestartContent extends Lambda implements Function2 {
            public final NavHostController $navController;
            public final MyLeadsViewModel $myLeadsViewModel;
            public final Modifier $modifier;
            public final String $startDestination;
            public final SnackbarHostState $snackbarHostState;
            public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
            public final int $$changed;
            public final int $$default;

            public RestartContent(NavHostController navHostController, MyLeadsViewModel viewModel, Modifier modifier3, String destination, SnackbarHostState hostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int changed, int defaults) {
                super(2);
                this.$navController = navHostController;
                this.$myLeadsViewModel = viewModel;
                this.$modifier = modifier3;
                this.$startDestination = destination;
                this.$snackbarHostState = hostState;
                this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) triggerSnackBar;
                this.$$changed = changed;
                this.$$default = defaults;
            }

            @Override
            public Object invoke(Object o, Object o1) {
                invoke((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            /**
             * Re-enters the graph function. The lowest bit of $$changed is set and passed through
             * updateChangedFlags, and the original mask means defaults resolve again to the same
             * values.
             */
            public final void invoke(Composer composer2, int i3) {
                MyLeadsNavGraphKt.MyLeadsRootNavigationGraph($navController, $myLeadsViewModel, $modifier, $startDestination, $snackbarHostState, $triggerSnackBar, composer2, ChangedFlags.updateChangedFlags($$changed | 1), $$default);
            }
        }
        // Passes the untrimmed i and the original i2, so the start-destination bits are cleared
        // again on each rerun rather than carried over from dirty.
        endRestartGroup.updateScope(new RestartContent(navController, myLeadsViewModel, modifier2, startDestination, snackbarHostState, function12, i, i2));
    }
}
