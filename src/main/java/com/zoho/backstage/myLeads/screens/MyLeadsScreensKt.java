/*
 * Builds the leads screen: it gets a view model created for scan-only mode, remembers a navigation
 * controller, a snackbar host and snackbar event state, and places them in a scaffold. The
 * scaffold holds an animated bottom bar, a snackbar host, a scan button and the navigation graph.
 * UI state collected from the view model decides which parts show. The current back-stack route
 * decides bottom-bar visibility, and that result goes back into the view model as an event.
 * Snackbar requests from nested screens pass through the shared event state and are launched after
 * the scaffold is laid out.
 */
package com.zoho.backstage.myLeads.screens;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.backstage.myLeads.events.MyLeadsScreenEvent;
import com.zoho.backstage.myLeads.graphs.MyLeadsNavGraphKt;
import com.zoho.backstage.myLeads.states.Loading;
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState;
import com.zoho.backstage.myLeads.theme.ColorKt;
import com.zoho.backstage.myLeads.theme.ThemeKt;
import com.zoho.backstage.myLeads.utils.CustomSnackBarKt;
import com.zoho.backstage.myLeads.utils.CustomSnackbarType;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import java.util.Arrays;

import unnamed.ActivityUtils;
import unnamed.Alignment;
import unnamed.AnimationSpecs;
import unnamed.BiasAlignment;
import unnamed.ChangedFlags;
import unnamed.Color2;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.CornerShape;
import unnamed.CreationExtras;
import unnamed.CurrentViewModelStoreOwner;
import unnamed.Dimen;
import unnamed.EnterExitTransitions;
import unnamed.EnterTransition;
import unnamed.ExpandVerticallyDefaultHeight;
import unnamed.ExpandVerticallySize;
import unnamed.FloatingActionButtonKt;
import unnamed.FlowStates;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IntSize;
import unnamed.Intrinsics;
import unnamed.JoinDialogs;
import unnamed.JsonUtils;
import unnamed.Lambda;
import unnamed.LambdaSaver;
import unnamed.MutableState;
import unnamed.NavBackStackEntry;
import unnamed.NavControllerFactory;
import unnamed.NavControllerRestoreState;
import unnamed.NavControllerSaveState;
import unnamed.NavDestination;
import unnamed.NavHostController;
import unnamed.NavStates;
import unnamed.Navigator;
import unnamed.PackedLongUtils;
import unnamed.PaddingValues;
import unnamed.ProvidableCompositionLocal;
import unnamed.SaveableStates;
import unnamed.Savers;
import unnamed.ScaffoldKt;
import unnamed.ScopeUpdateScope;
import unnamed.ShrinkVerticallyDefaultHeight;
import unnamed.ShrinkVerticallySize;
import unnamed.SnackbarHostState;
import unnamed.SpringSpec;
import unnamed.State;
import unnamed.Unit;
import unnamed.ValueConverter;
import unnamed.ValueConverters;
import unnamed.ViewModel;
import unnamed.ViewModelFactoryDefaults;
import unnamed.ViewModelLoader;
import unnamed.ViewModelStoreOwner;

/**
 * Holds the screen composable, its floating scan button, and small helpers that read state holders
 * and post snackbar events.
 */
public final class MyLeadsScreensKt {
    
    
    /**
     * Bit 1 of $default means isScanOnly was omitted and falls back to false; $changed carries
     * what the caller already knows about whether the argument changed.
     */
    public static final void MyLeadsScreen(boolean isScanOnly, Composer $composer, final int $changed, final int $default) {
        Composer composer = $composer.startRestartGroup(-687929499);
        
        // When the argument was omitted, 6 is OR-ed into the flags so the composer is never asked
        // to compare the placeholder value.
        int useDefaultScanOnly = $default & 1;
        int dirty;
        if (useDefaultScanOnly != 0) {
            dirty = $changed | 6;
        } else {
            dirty = $changed;
            // Zero in the low three bits means the caller gave no change information, so the
            // composer compares the value itself and stores 4 if it changed or 2 if not.
            if ((dirty & 14) == 0) {
                dirty |= composer.changed(isScanOnly) ? 4 : 2;
            }
        }
        // The body is skipped only when the masked flags equal 2 (argument unchanged, bit 1 clear)
        // and the composer currently allows skipping.
        if ((dirty & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (useDefaultScanOnly != 0) {
                // The default is applied after the skip test, so a skipped pass never touches the
                // argument.
                isScanOnly = false;
            }
            // Final copy for the factory below, which builds the view model from it.
            final boolean scanOnly = isScanOnly;
            // Factory that creates the leads view model for the requested mode.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                    return (T) new MyLeadsViewModel(scanOnly);
                }
                
                @Override
                public ViewModel create(Class modelClass, CreationExtras creationExtras) {
                    return ViewModelFactoryDefaults.create(this, modelClass, creationExtras);
                }
            };
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = CurrentViewModelStoreOwner.INSTANCE.getCurrent(composer);
            // Without a store owner in the composition there is nowhere to keep the view model, so
            // composition fails here.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            // Owners that provide default creation extras pass them along; any other owner gets
            // the empty extras.
            CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelLoader.get(MyLeadsViewModel.class, owner, factory, creationExtras, composer);
            composer.endReplaceableGroup();
            final MyLeadsViewModel myLeadsViewModel = (MyLeadsViewModel) viewModel;
            Navigator[] navigators = new Navigator[0];
            composer.startReplaceableGroup(-312215566);
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
            Context navContext = (Context) composer.consume(localContext);
            // No extra navigators are registered, and the copied empty array is the key list for
            // the saved controller below.
            Object[] inputs = Arrays.copyOf(navigators, 0);
            NavControllerSaveState saveState = NavControllerSaveState.INSTANCE;
            NavControllerRestoreState restoreState = new NavControllerRestoreState(navContext);
            LambdaSaver defaultSaver = Savers.DEFAULT_SAVER;
            // The controller is created by the factory on first composition and kept across
            // recomposition and saved-state restore by a saver built from the save and restore
            // steps, both tied to the context.
            final NavHostController navController = (NavHostController) SaveableStates.rememberSaveable(inputs,
                    new LambdaSaver((Function2) saveState, (Function1) restoreState), new NavControllerFactory(navContext),
                    composer, 4);
            composer.endReplaceableGroup();
            // Context is read again for the network check, toasts and finishing the activity.
            final Context context = (Context) composer.consume(localContext);
            // Both values are state holders; reading them through the helpers below subscribes
            // this composition, so it recomposes when the UI state or the current destination
            // changes.
            final State myLeadsScreenUiState = FlowStates.collectAsState(myLeadsViewModel.getMyLeadsScreenUiState(), composer);
            final State currentBackStackEntry = NavStates.currentBackStackEntryAsState(navController, composer);
            // Remember idiom: the slot holds the Empty marker only on first composition, so one
            // snackbar host state is created and then reused.
            composer.startReplaceableGroup(-492369756);
            Object rememberedHostState = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (rememberedHostState == empty) {
                rememberedHostState = new SnackbarHostState();
                composer.updateRememberedValue(rememberedHostState);
            }
            composer.endReplaceableGroup();
            final SnackbarHostState snackbarHostState = (SnackbarHostState) rememberedHostState;
            composer.startReplaceableGroup(-492369756);
            Object rememberedEvents = composer.rememberedValue();
            // Stays null unless the last route check below finds a destination.
            String route = null;
            if (rememberedEvents == empty) {
                // A null value means no snackbar is pending.
                rememberedEvents = JsonUtils.mutableStateOf(null);
                composer.updateRememberedValue(rememberedEvents);
            }
            composer.endReplaceableGroup();
            final MutableState snackBarEvents = (MutableState) rememberedEvents;
            NavDestination destination;
            NavDestination destination2;
            NavDestination destination3;
            NavDestination destination4;
            NavDestination destination5;
            // The bottom navigation is hidden on the scan, member and lead detail screens.
            bottomNavVisibility: {
                // Each check reads the current entry again and treats a missing entry or
                // destination as a null route.
                NavBackStackEntry backStackEntry = MyLeadsScreen$lambda$2(currentBackStackEntry);
                if (!Intrinsics.areEqual((backStackEntry == null || (destination = backStackEntry.destination) == null) ? null : destination.route, MyLeadsScreenBottomNav.ScanLeads.INSTANCE.getRoute())) {
                    NavBackStackEntry backStackEntry2 = MyLeadsScreen$lambda$2(currentBackStackEntry);
                    if (!Intrinsics.areEqual((backStackEntry2 == null || (destination3 = backStackEntry2.destination) == null) ? null : destination3.route, MyLeadsDestination.AddMemberScreen.INSTANCE.getRoute())) {
                        NavBackStackEntry backStackEntry3 = MyLeadsScreen$lambda$2(currentBackStackEntry);
                        if (!Intrinsics.areEqual((backStackEntry3 == null || (destination2 = backStackEntry3.destination) == null) ? null : destination2.route, MyLeadsDestination.ViewMemberScreen.INSTANCE.getRoute())) {
                            NavBackStackEntry backStackEntry4 = MyLeadsScreen$lambda$2(currentBackStackEntry);
                            if (!Intrinsics.areEqual((backStackEntry4 == null || (destination4 = backStackEntry4.destination) == null) ? null : destination4.route, MyLeadsDestination.ViewLeadScreen.INSTANCE.getRoute())) {
                                NavBackStackEntry backStackEntry5 = MyLeadsScreen$lambda$2(currentBackStackEntry);
                                if (backStackEntry5 != null && (destination5 = backStackEntry5.destination) != null) {
                                    route = destination5.route;
                                }
                                // The bar is shown only when the route also differs from the
                                // add-lead route; break then skips the hide event below.
                                if (!Intrinsics.areEqual(route, MyLeadsDestination.AddLeadScreen.INSTANCE.getRoute())) {
                                    myLeadsViewModel.handleEvent(new MyLeadsScreenEvent.SetBottomNavBarVisibility(true));
                                    break bottomNavVisibility;
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five routes matched. One of the two events is sent on
                // every composition, not only when the route changes.
                myLeadsViewModel.handleEvent(new MyLeadsScreenEvent.SetBottomNavBarVisibility(false));
            }
            // The status bar takes the theme color on each composition.
            ThemeKt.StatusBarColor_dgg9oW8(ColorKt.getThemeColorCompose(), 0L, composer, 0, 2);
            // The initial load status picks the first-load behavior: a loader while loading,
            // leaving on error, and nothing extra on success.
            Loading initialLoadStatus = MyLeadsScreen$lambda$1(myLeadsScreenUiState).getInitialLoadStatus();
            composer.startReplaceableGroup(1118755027);
            if (initialLoadStatus == Loading.Loading) {
                // Scan-only mode shows no full-screen loader during the first load.
                if (!isScanOnly) {
                    LottieLoaderScreenKt.LottieLoaderScreen(composer, 0);
                }
            } else if (initialLoadStatus == Loading.Error) {
                // On error, the no-internet toast appears only when the network is unavailable.
                // The hosting activity is finished either way, unless the context yields no
                // activity, in which case the screen stays.
                if (!JoinDialogs.isNetworkAvailable(context)) {
                    JoinDialogs.showToast(com.studymetro.attendee.R.string.no_internet);
                }
                Activity activityFrmContxt = ActivityUtils.getActivity(context);
                if (activityFrmContxt != null) {
                    activityFrmContxt.finish();
                }
            } else {
                // Success adds nothing beyond the scaffold below.
                Loading loading = Loading.Success;
            }
            composer.endReplaceableGroup();
            // Bottom bar slot: animates the leads navigation in and out based on the collected UI
            // state.
            final class MyLeadsBottomBar extends Lambda implements Function2 {
                /**
                 * The state holder and controller are captured so the slot reads current values
                 * each time it recomposes.
                 */
                public final State<MyLeadsScreenUiState> $myLeadsScreenUiState$delegate;
                public final NavHostController $navController;
                
                public MyLeadsBottomBar(State<MyLeadsScreenUiState> uiStateDelegate, NavHostController controller) {
                    super(2);
                    $myLeadsScreenUiState$delegate = uiStateDelegate;
                    $navController = controller;
                }
                
                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Composer composer3, int i) {
                    // Same skip rule as the screen: masked value 2 and permission to skip leave
                    // the previous output in place.
                    if ((i & 11) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    // The bar shows only when the state allows it and the screen is not scan-only,
                    // so scan-only mode hides it even when the route check made it visible.
                    boolean updateBottomNav = MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).getShouldShowBottomNav() && !MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).isScanOnly();
                    EnterTransition fadeIn = EnterExitTransitions.fadeIn(null, 3);
                    ValueConverter converter = ValueConverters.DEFAULT;
                    // Entry and exit use matching springs anchored at the bottom edge, combined
                    // with a fade in on entry and a fade out on exit.
                    long expandThreshold = PackedLongUtils.packInts(1, 1);
                    SpringSpec expandSpec = AnimationSpecs.spring(400.0F, new IntSize(expandThreshold), 1);
                    BiasAlignment.Vertical bottom = Alignment.Companion.Bottom;
                    ExpandVerticallyDefaultHeight expandHeight = ExpandVerticallyDefaultHeight.INSTANCE;
                    EnterTransition enter = fadeIn.plus(EnterExitTransitions.expandIn(expandSpec, EnterExitTransitions.toAlignment(bottom), true, new ExpandVerticallySize(expandHeight)));
                    long shrinkThreshold = PackedLongUtils.packInts(1, 1);
                    SpringSpec shrinkSpec = AnimationSpecs.spring(400.0F, new IntSize(shrinkThreshold), 1);
                    ShrinkVerticallyDefaultHeight shrinkHeight = ShrinkVerticallyDefaultHeight.INSTANCE;
                    AnimatedVisibilityKt.AnimatedVisibility(updateBottomNav, null, enter,
                            EnterExitTransitions.shrinkOut(shrinkSpec, EnterExitTransitions.toAlignment(bottom), true, new ShrinkVerticallySize(shrinkHeight)).plus(EnterExitTransitions.fadeOut(null, 3)),
                            null, (Function3) ComposableLambdas.composableLambda(composer3, 1993329576, new MyLeadsScreensKt$MyLeadsScreen$1$1($navController)),
                            composer3, 200064, 18);
                }
            }
            // Snackbar host slot: passes the shared host state to the custom snackbar host.
            final class MyLeadsSnackbarHost extends Lambda implements Function2 {
                public final SnackbarHostState $snackbarHostState;
                
                public MyLeadsSnackbarHost(SnackbarHostState hostState) {
                    super(2);
                    $snackbarHostState = hostState;
                }
                
                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Composer composer3, int i) {
                    if ((i & 11) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        CustomSnackBarKt.CustomSnackbarHost($snackbarHostState, composer3, 6);
                    }
                }
            }
            // Floating button slot, shown only on screens that allow scanning.
            final class MyLeadsFab extends Lambda implements Function2 {
                public final SnackbarHostState $snackbarHostState;
                public final State<MyLeadsScreenUiState> $myLeadsScreenUiState$delegate;
                public final NavHostController $navController;
                
                public MyLeadsFab(SnackbarHostState hostState, State<MyLeadsScreenUiState> uiStateDelegate, NavHostController controller) {
                    super(2);
                    $snackbarHostState = hostState;
                    $myLeadsScreenUiState$delegate = uiStateDelegate;
                    $navController = controller;
                }
                
                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Composer composer3, int i3) {
                    if ((i3 & 11) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    // The button needs all four conditions: the bottom bar is allowed, the screen
                    // is not scan-only, no snackbar is displayed, and the state allows scanning.
                    if (MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).getShouldShowBottomNav() && !MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).isScanOnly() && $snackbarHostState.getCurrentSnackbarData() == null && MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).getShouldShowScanLead()) {
                        // Tapping navigates to the scan route with the single-top options.
                        MyLeadsScreensKt.ScanLeadsFab(new MyLeadsScreensKt$MyLeadsScreen$3$1($navController), composer3, 0);
                    }
                }
            }
            // Content slot: receives the scaffold's inner padding and hosts the leads navigation
            // graph inside it.
            final class MyLeadsContent extends Lambda implements Function3 {
                public final Context $context;
                public final NavHostController $navController;
                public final MyLeadsViewModel $myLeadsViewModel;
                public final boolean $isScanOnly;
                public final SnackbarHostState $snackbarHostState;
                public final MutableState<CustomSnackbarViewEvent> $snackBarEvents;
                public final State<MyLeadsScreenUiState> $myLeadsScreenUiState$delegate;
                
                public MyLeadsContent(Context screenContext, NavHostController controller, MyLeadsViewModel leadsViewModel,
                        boolean scanOnlyMode, SnackbarHostState hostState, MutableState<CustomSnackbarViewEvent> events,
                        State<MyLeadsScreenUiState> uiStateDelegate) {
                    super(3);
                    $context = screenContext;
                    $navController = controller;
                    $myLeadsViewModel = leadsViewModel;
                    $isScanOnly = scanOnlyMode;
                    $snackbarHostState = hostState;
                    $snackBarEvents = events;
                    $myLeadsScreenUiState$delegate = uiStateDelegate;
                }
                
                @Override
                public Object invoke(Object paddingValues, Object composer2, Object num) {
                    invoke((PaddingValues) paddingValues, (Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(PaddingValues it, Composer composer2, int i2) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // When the caller supplied no bits for the padding, they are filled in from
                    // the composer; the body is then skipped only if the combined mask reads
                    // unchanged and skipping is allowed.
                    if ((((i2 & 14) == 0 ? i2 | (composer2.changed(it) ? 4 : 2) : i2) & 91) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    // A failed refresh while offline shows the no-internet toast; the toast
                    // repeats on every recomposition while the state stays this way.
                    if (MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).isRefreshing() && MyLeadsScreen$lambda$1($myLeadsScreenUiState$delegate).getApiStatus() == Loading.Error && !JoinDialogs.isNetworkAvailable($context)) {
                        JoinDialogs.showToast(com.studymetro.attendee.R.string.no_internet);
                    }
                    Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion.$$INSTANCE, it);
                    // Scan-only mode starts the graph at the scan route; otherwise it starts at
                    // the overview route.
                    String startRoute = ($isScanOnly ? MyLeadsScreenBottomNav.ScanLeads.INSTANCE : MyLeadsScreenBottomNav.Overview.INSTANCE).getRoute();
                    composer2.startReplaceableGroup(1157296644);
                    // The callback is rebuilt only when the snackbar state holder changes, so the
                    // graph gets a stable function across recompositions.
                    boolean eventsChanged = composer2.changed($snackBarEvents);
                    Object onSnackbarEvent = composer2.rememberedValue();
                    if (eventsChanged || onSnackbarEvent == Composer.Companion.Empty) {
                        onSnackbarEvent = new MyLeadsScreensKt$MyLeadsScreen$4$1$1($snackBarEvents);
                        composer2.updateRememberedValue(onSnackbarEvent);
                    }
                    composer2.endReplaceableGroup();
                    MyLeadsNavGraphKt.MyLeadsRootNavigationGraph($navController, $myLeadsViewModel, paddedModifier, startRoute, $snackbarHostState, (Function1) onSnackbarEvent, composer2, 24648, 0);
                }
            }
            // The slot lambdas each get their own key, so the bottom bar, snackbar host, button
            // and content can recompose independently of the screen.
            ScaffoldKt.Scaffold(null, null,
                    (Function2) ComposableLambdas.composableLambda(composer, 505391488, new MyLeadsBottomBar(myLeadsScreenUiState, navController)),
                    (Function2) ComposableLambdas.composableLambda(composer, -481191201, new MyLeadsSnackbarHost(snackbarHostState)),
                    (Function2) ComposableLambdas.composableLambda(composer, -1467773890, new MyLeadsFab(snackbarHostState, myLeadsScreenUiState, navController)),
                    0, 0L, 0L, null,
                    (Function3) ComposableLambdas.composableLambda(composer, -1413080458, new MyLeadsContent(context, navController, myLeadsViewModel, isScanOnly, snackbarHostState, snackBarEvents, myLeadsScreenUiState)),
                    composer, 805334400, 483);
            // A pending event is launched after the scaffold, keyed by its event id. The bottom
            // offset uses the dp_24 dimension when the bottom bar is shown and dp_56 otherwise.
            final CustomSnackbarViewEvent value = (CustomSnackbarViewEvent) snackBarEvents.getValue();
            if (value != null) {
                CustomSnackBarKt.LaunchCustomSnackbar(value.getEventId(), snackbarHostState, value.getMessage(), value.getSnackbarType(), MyLeadsScreen$lambda$1(myLeadsScreenUiState).getShouldShowBottomNav() ? com.studymetro.attendee.R.dimen.dp_24 : com.studymetro.attendee.R.dimen.dp_56, composer, 56, 0);
            }
        }
        // A null scope means no restart is registered for this pass.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this screen with the same arguments.
            final class MyLeadsScreenRestart extends Lambda implements Function2 {
                public final boolean $isScanOnly;
                public final int $$changed;
                public final int $$default;
                
                public MyLeadsScreenRestart(boolean scanOnlyMode, int changedFlags, int defaultFlags) {
                    super(2);
                    $isScanOnly = scanOnlyMode;
                    $$changed = changedFlags;
                    $$default = defaultFlags;
                }
                
                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Composer composer2, int i2) {
                    // Bit 1 is OR-ed in, so dirty & 11 is odd and can never equal 2; a restarted
                    // pass therefore always runs the body.
                    MyLeadsScreensKt.MyLeadsScreen($isScanOnly, composer2, ChangedFlags.updateChangedFlags($$changed | 1), $$default);
                }
            }
            endRestartGroup.updateScope(new MyLeadsScreenRestart(isScanOnly, $changed, $default));
        }
    }
    
    
    /**
     * Extended floating button that runs onClickFab when tapped, drawn with the theme color, a
     * fixed content color and shape, and a shared label and icon.
     */
    public static final void ScanLeadsFab(final Function0<Unit> onClickFab, Composer $composer, final int $changed) {
        Composer composer;
        Intrinsics.checkNotNullParameter(onClickFab, "onClickFab");
        Composer composer2 = $composer.startRestartGroup(-293497821);
        
        int dirty;
        // Same change-flag scheme as the screen, but the callback is compared by instance when the
        // caller gave no change bits.
        if (($changed & 14) == 0) {
            dirty = $changed | (composer2.changedInstance(onClickFab) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if ((dirty & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            composer = composer2;
        } else {
            long themeColorCompose = ColorKt.getThemeColorCompose();
            Color2.Companion colorCompanion = Color2.Companion;
            long contentColor = Color2.CONTENT_COLOR;
            Modifier.Companion modifier = Modifier.Companion.$$INSTANCE;
            CornerShape shape = Dimen.FAB_SHAPE;
            ComposableSingletons$MyLeadsScreensKt singletons = ComposableSingletons$MyLeadsScreensKt.INSTANCE;
            // Label and icon come from shared singleton lambdas, so they are not recreated on each
            // composition.
            Function2<Composer, Integer, Unit> text = singletons.getLambda_1$app_portalStudyabroadeventsWithoutAnalyticsRelease();
            Function2<Composer, Integer, Unit> icon = singletons.getLambda_2$app_portalStudyabroadeventsWithoutAnalyticsRelease();
            composer2.startReplaceableGroup(1157296644);
            // The wrapper is remembered and replaced only when onClickFab changes, which keeps the
            // click handler stable between recompositions.
            boolean onClickChanged = composer2.changed(onClickFab);
            Object onClick = composer2.rememberedValue();
            if (onClickChanged || onClick == Composer.Companion.Empty) {
                final class OnClickFab extends Lambda implements Function0 {
                    public final Function0<Unit> $onClickFab;
                    
                    public OnClickFab(Function0<Unit> clickAction) {
                        super(0);
                        $onClickFab = clickAction;
                    }
                    
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }
                    
                    public final void invoke_2() {
                        $onClickFab.invoke();
                    }
                }
                onClick = new OnClickFab(onClickFab);
                composer2.updateRememberedValue(onClick);
            }
            composer2.endReplaceableGroup();
            FloatingActionButtonKt.ExtendedFloatingActionButton(text, icon, (Function0) onClick, modifier, false, shape, themeColorCompose, contentColor, null, null, composer2, 12586038, 784);
            composer = composer2;
        }
        // As with the screen, a non-null scope gets a restart that reruns the button with its
        // original callback.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ScanLeadsFabRestart extends Lambda implements Function2 {
                public final Function0<Unit> $onClickFab;
                public final int $$changed;
                
                public ScanLeadsFabRestart(Function0<Unit> clickAction, int changedFlags) {
                    super(2);
                    $onClickFab = clickAction;
                    $$changed = changedFlags;
                }
                
                @Override
                public Object invoke(Object composer3, Object num) {
                    invoke((Composer) composer3, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void invoke(Composer composer3, int i2) {
                    // OR-ing bit 1 makes the masked flags odd, so the restarted button always
                    // redraws instead of skipping.
                    MyLeadsScreensKt.ScanLeadsFab($onClickFab, composer3, ChangedFlags.updateChangedFlags($$changed | 1));
                }
            }
            endRestartGroup.updateScope(new ScanLeadsFabRestart(onClickFab, $changed));
        }
    }
    
    /**
     * Reads the collected UI state; when called inside a composable body, it subscribes that scope
     * to state changes.
     */
    private static final MyLeadsScreenUiState MyLeadsScreen$lambda$1(State<MyLeadsScreenUiState> uiState) {
        return uiState.getValue();
    }
    
    /**
     * The current back-stack entry may be null, which the route checks treat as a null route.
     */
    private static final NavBackStackEntry MyLeadsScreen$lambda$2(State<NavBackStackEntry> backStackEntry) {
        return backStackEntry.getValue();
    }
    
    /**
     * Replaces the pending event with a new one built from the message and type. Writing the state
     * recomposes the screen, which then launches the snackbar from the new value.
     */
    static final void MyLeadsScreen$triggerSnackbar(MutableState<CustomSnackbarViewEvent> snackBarEvents, String message, CustomSnackbarType snackbarType) {
        snackBarEvents.setValue(new CustomSnackbarViewEvent(message, snackbarType, null, 4, null));
    }
}
