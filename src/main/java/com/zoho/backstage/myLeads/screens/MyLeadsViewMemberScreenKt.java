/*
 * Renders a booth member's profile page from the My Leads view model. MyLeadsViewMemberScreen
 * collects the screen UI state and the member list as state, remembers the selected member id, and
 * looks up the matching BoothMemberDetails. It builds a scaffold with a top bar and a body. The
 * top bar shows a localized title and a back action that clears any current snackbar before
 * navigating up. The body, only when a member was found, shows MyLeadsProfileSection followed by
 * headed rows for phone, email, company, designation and role. Each composable opens composer
 * groups and nodes that must close in reverse order, and registers a restart lambda so the runtime
 * can call it again with the same arguments.
 */
package com.zoho.backstage.myLeads.screens;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.d;

import com.zoho.backstage.myLeads.model.BoothMemberDetails;
import com.zoho.backstage.myLeads.model.MyLeadsModelKt;
import com.zoho.backstage.myLeads.model.MyMemberUserProfile;
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState;
import com.zoho.backstage.myLeads.theme.ColorKt;
import com.zoho.backstage.myLeads.theme.ThemeKt;
import com.zoho.backstage.myLeads.utils.CommonKt;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import java.util.Iterator;
import java.util.List;

import unnamed.Alignment;
import unnamed.Alignments;
import unnamed.AppBarColors;
import unnamed.AppBarDefaults;
import unnamed.Applier;
import unnamed.Arrangement;
import unnamed.BuilderUtils;
import unnamed.ChangedFlags;
import unnamed.CollectAsStateKt;
import unnamed.Color2;
import unnamed.ColumnKt;
import unnamed.ComposableFunction;
import unnamed.ComposableLambdaKt;
import unnamed.ComposableScope;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeRuntimeError;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeConstructor;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.DimensionResources;
import unnamed.DividerKt;
import unnamed.ErrorConsumer2;
import unnamed.EventListener;
import unnamed.FontWeight;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function22;
import unnamed.Intrinsics;
import unnamed.JsonUtils;
import unnamed.Lambda;
import unnamed.LayoutKt;
import unnamed.MeasurePolicy;
import unnamed.MediaHelpers;
import unnamed.Modifier2;
import unnamed.MutableState;
import unnamed.NavController;
import unnamed.PaddingValues;
import unnamed.RowKt;
import unnamed.ScaffoldKt;
import unnamed.ScopeUpdateScope;
import unnamed.SetCompositionLocalMap;
import unnamed.SetMeasurePolicy;
import unnamed.SnackbarData;
import unnamed.SnackbarHostState;
import unnamed.State;
import unnamed.TextKt;
import unnamed.Unit;

/**
 * Holds the screen's composables and helpers as static methods; the class itself keeps no state,
 * and all per-screen state lives in the composer's remembered values.
 */
public final class MyLeadsViewMemberScreenKt {
    /**
     * Draws one horizontal row: a profile image sized from dp_80, a spacer, then a weighted column
     * with the member's name, company and designation. Every value is read from memberData on each
     * run, and missing profile fields become empty strings so each text still composes. The int i
     * carries the caller's change flags and is also handed unchanged to the restart lambda.
     */
    public static final void MyLeadsProfileSection(BoothMemberDetails memberData, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(memberData, "memberData");
        Composer startRestartGroup = composer.startRestartGroup(-632306737);
        // If the caller's flags say nothing about memberData (bits in 14 clear), the composer is
        // asked: 4 means changed, 2 means unchanged. Masking with 11 and getting 2 means the
        // argument is unchanged and no recomposition is forced, so if the composer is also
        // skipping the whole body is skipped. Example: i = 0 with an equal memberData gives 2, and
        // 2 & 11 = 2, so it skips.
        if ((((i & 14) == 0 ? (startRestartGroup.changed(memberData) ? 4 : 2) | i : i) & 11) == 2 && startRestartGroup.isSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            d.a modifier = d.a.c;
            d rowModifier = e.g(f.g(modifier), DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_24, startRestartGroup), 0.0f, 2);
            Alignments.Vertical rowAlignment = Alignment.Companion.CenterVertically;
            startRestartGroup.startReplaceableGroup(693286680);
            // Row children are placed from the start and centred vertically, so the image and the
            // three-line text column line up on their midlines.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, rowAlignment, startRestartGroup);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash = startRestartGroup.compositeKeyHash();
            CompositionLocalMap compositionLocalMap = startRestartGroup.currentCompositionLocals();
            ComposeNodeFactory nodeFactory = ComposeUiNode.Constructor.nodeFactory;
            ComposableFunction<ComposableScope<ComposeUiNode>, Composer, Integer, Unit> content = Modifier2.materializerOf(rowModifier);
            // Emitting a layout node needs the composer's applier to be the expected Applier type;
            // otherwise the runtime error helper is called before any node is started.
            if (!(startRestartGroup.applier() instanceof Applier)) {
                ComposeRuntimeError.throwError();
                throw null;
            }
            startRestartGroup.startNode();
            // On first composition a node is created from the factory; on later passes the
            // existing node is reused, so the node keeps its identity across recompositions.
            if (startRestartGroup.inserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Constructor.setMeasurePolicy;
            // Writes the row measure policy and the current composition locals onto the node
            // before its children are emitted.
            EventListener.set(startRestartGroup, rowPolicy, setMeasurePolicy);
            SetCompositionLocalMap setCompositionLocalMap = ComposeUiNode.Constructor.setCompositionLocalMap;
            EventListener.set(startRestartGroup, compositionLocalMap, setCompositionLocalMap);
            ComposeUiNodeConstructor composeUiNodeConstructor = ComposeUiNode.Constructor.composeUiNodeConstructor;
            // The composite key hash is written to the node only when inserting or when the
            // remembered value differs, so an unchanged node gets no extra update.
            if (startRestartGroup.inserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MediaHelpers.updateCompositeKeyHash(compositeKeyHash, startRestartGroup, compositeKeyHash, composeUiNodeConstructor);
            }
            // Runs the content produced from the row modifier for this node before the row's own
            // children are emitted.
            content.invoke(new ComposableScope<>(startRestartGroup), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            String boothMemberId = memberData.getBoothMemberId();
            MyMemberUserProfile boothMemberUserProfile = memberData.getBoothMemberUserProfile();
            // The user profile can be null, and each name then falls back to an empty string; e.g.
            // a profile with first name "A" and no last name passes "A" and "" to the image.
            String userProfileFirstName = boothMemberUserProfile != null ? boothMemberUserProfile.getUserProfileFirstName() : null;
            String firstName = userProfileFirstName == null ? "" : userProfileFirstName;
            MyMemberUserProfile boothMemberUserProfile2 = memberData.getBoothMemberUserProfile();
            String userProfileLastName = boothMemberUserProfile2 != null ? boothMemberUserProfile2.getUserProfileLastName() : null;
            // The image URL is the member image passed through appendBaseUrl; the empty string,
            // the shared modifier and the flag constants are forwarded as they are.
            CommonKt.ProfileImage_AxmokPg(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_80, startRestartGroup), boothMemberId, firstName, userProfileLastName == null ? "" : userProfileLastName, MyLeadsModelKt.appendBaseUrl(memberData.getBoothMemberImage()), "", modifier, startRestartGroup, 1769472, 0);
            LayoutKt.Spacer(f.p(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, startRestartGroup)), startRestartGroup);
            float weight = 1.0f;
            // Guards the weight before building the weight element: a non-positive value throws
            // IllegalArgumentException, and the value is capped at Float.MAX_VALUE. With 1.0 the
            // column takes all width left after the image and the spacer.
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException(("invalid weight " + 1.0f + "; must be greater than zero").toString());
            }
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            Arrangement.Vertical columnArrangement = Arrangement.Center;
            startRestartGroup.startReplaceableGroup(-483455358);
            // Column children stack from the top of a centred arrangement and align to the start
            // edge, so the three texts form a left-aligned block.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, Alignment.Companion.Start, startRestartGroup);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = startRestartGroup.compositeKeyHash();
            CompositionLocalMap compositionLocalMap2 = startRestartGroup.currentCompositionLocals();
            ComposableFunction<ComposableScope<ComposeUiNode>, Composer, Integer, Unit> content2 = Modifier2.materializerOf(weightElement);
            if (!(startRestartGroup.applier() instanceof Applier)) {
                ComposeRuntimeError.throwError();
                throw null;
            }
            startRestartGroup.startNode();
            if (startRestartGroup.inserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            // updateNode applies the column policy and locals in one call; if it reports a change
            // or the remembered hash differs, the key hash is refreshed. This path reuses the node
            // factory and setters fetched for the row.
            if (BuilderUtils.updateNode(startRestartGroup, columnPolicy, setMeasurePolicy, startRestartGroup, compositionLocalMap2, setCompositionLocalMap) || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                MediaHelpers.updateCompositeKeyHash(compositeKeyHash2, startRestartGroup, compositeKeyHash2, composeUiNodeConstructor);
            }
            content2.invoke(new ComposableScope<>(startRestartGroup), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // Member name in the primary colour, its font size taken from the dp_20 resource
            // converted to sp, and letter spacing from dp_0.
            TextKt.Text(memberData.getBoothMemberName(), modifier, Color2.primary, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, startRestartGroup), startRestartGroup, 0), null, FontWeight.Default, null, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_0, startRestartGroup), startRestartGroup, 0), null, null, 0L, 2, false, 2, 0, null, null, startRestartGroup, 197040, 3120, 120656);
            MyMemberUserProfile boothMemberUserProfile3 = memberData.getBoothMemberUserProfile();
            String userProfileCompanyName = boothMemberUserProfile3 != null ? boothMemberUserProfile3.getUserProfileCompanyName() : null;
            // Null and empty company names both collapse to "", so a blank text is still emitted
            // and the column always has three entries; e.g. "" becomes null, then "".
            String companyName = userProfileCompanyName != null && userProfileCompanyName.length() != 0 ? userProfileCompanyName : null;
            if (companyName == null) {
                companyName = "";
            }
            TextKt.Text(companyName, modifier, Color2.secondary, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_14, startRestartGroup), startRestartGroup, 0), null, null, null, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_0, startRestartGroup), startRestartGroup, 0), null, null, 0L, 2, false, 1, 0, null, null, startRestartGroup, 432, 3120, 120688);
            MyMemberUserProfile boothMemberUserProfile4 = memberData.getBoothMemberUserProfile();
            String userProfileDesignation = boothMemberUserProfile4 != null ? boothMemberUserProfile4.getUserProfileDesignation() : null;
            // Designation follows the same rule as the company name: null or empty gives "",
            // otherwise the value is shown as is in the secondary colour.
            String designation = userProfileDesignation != null && userProfileDesignation.length() != 0 ? userProfileDesignation : null;
            TextKt.Text(designation != null ? designation : "", modifier, Color2.secondary, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_14, startRestartGroup), startRestartGroup, 0), null, null, null, CommonKt.getToSp(DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_0, startRestartGroup), startRestartGroup, 0), null, null, 0L, 2, false, 1, 0, null, null, startRestartGroup, 432, 3120, 120688);
            // Closes in exact reverse of the opening order: the column's content group, column
            // node, the column's two groups, the row's content group, row node, then the row's two
            // groups. Dropping or reordering any call leaves the composer's groups unbalanced.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
        }
        // A non-null scope means this call can be recomposed on its own; it receives a lambda that
        // re-enters MyLeadsProfileSection with the same memberData.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback holding the original memberData and flags; changed | 1 sets the low
            // bit, which forces the re-entered call not to skip its body.
            final class RestartProfileSection extends Lambda implements Function22 {
                private final BoothMemberDetails memberData;
                private final int changed;

                RestartProfileSection(BoothMemberDetails memberData, int changed) {
                    super(2);
                    this.memberData = memberData;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    // Bridges the generic two-argument invoke to the typed one; the incoming flags
                    // are not used, the captured ones are passed instead.
                    invoke((Composer) composer, ((Number) changedFlags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changedFlags) {
                    MyLeadsViewMemberScreenKt.MyLeadsProfileSection(memberData, composer, ChangedFlags.updateChangedFlags(changed | 1));
                }
            }
            endRestartGroup.updateScope(new RestartProfileSection(memberData, i));
        }
    }

    /**
     * Screen composable. i carries change flags and i2 marks parameters the caller left at their
     * defaults. The screen state decides which member is shown. The composable only draws and has
     * no side effects apart from the back action in the top bar.
     */
    public static final void MyLeadsViewMemberScreen(NavController navController, MyLeadsViewModel myLeadsViewModel, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackbar, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(myLeadsViewModel, "myLeadsViewModel");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        Composer startRestartGroup = composer.startRestartGroup(-1388932143);
        // i2 & 8 tests the default flag for the fourth parameter: i2 = 8 selects the shared
        // DefaultTriggerSnackbar, i2 = 0 keeps the caller's function.
        Function1 snackbarTrigger = (i2 & 8) != 0 ? DefaultTriggerSnackbar.INSTANCE : triggerSnackbar;
        // Collecting the UI state as State makes this composable recompose whenever the view model
        // emits a new screen state, and every read below goes through that State.
        State uiState = CollectAsStateKt.collectAsState(myLeadsViewModel.getMyLeadsScreenUiState(), startRestartGroup);
        String viewMemberId = MyLeadsViewMemberScreen$lambda$0(uiState).getViewMemberId();
        startRestartGroup.startReplaceableGroup(1157296644);
        // Remember keyed on the view member id: a new MutableState is built on first composition
        // (the empty sentinel) or when the id changes; otherwise the stored state is reused.
        boolean changed = startRestartGroup.changed(viewMemberId);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.empty) {
            rememberedValue = JsonUtils.mutableStateOf(MyLeadsViewMemberScreen$lambda$0(uiState).getViewMemberId());
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState memberIdState = (MutableState) rememberedValue;
        // The member list is collected as its own State, so a new list emission also recomposes
        // this screen.
        State memberList = CollectAsStateKt.collectAsState(myLeadsViewModel.getMemberList(), startRestartGroup);
        String viewMemberId2 = MyLeadsViewMemberScreen$lambda$0(uiState).getViewMemberId();
        startRestartGroup.startReplaceableGroup(1157296644);
        // This remember uses the same id as its key, so the search below runs only on first
        // composition or when the id changes. A new member list that arrives with the same id
        // keeps the member found earlier.
        boolean changed2 = startRestartGroup.changed(viewMemberId2);
        Object rememberedValue2 = startRestartGroup.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.empty) {
            // Look up the member whose id matches the remembered view member id
            Object matchingMember = null;
            // Linear scan in which the first member whose id equals the remembered id wins, and no
            // match leaves null. E.g. ids [a, b, b] with id b picks the first b; an empty list
            // gives null and the body then draws nothing.
            Iterator it = MyLeadsViewMemberScreen$lambda$3(memberList).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((BoothMemberDetails) next).getBoothMemberId(), MyLeadsViewMemberScreen$lambda$2(memberIdState))) {
                    matchingMember = next;
                    break;
                }
            }
            rememberedValue2 = JsonUtils.mutableStateOf(matchingMember);
            startRestartGroup.updateRememberedValue(rememberedValue2);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState memberState = (MutableState) rememberedValue2;
        // Applies the colour from ColorKt.getThemeColorCompose to the status bar before the
        // scaffold is built.
        ThemeKt.StatusBarColor_dgg9oW8(ColorKt.getThemeColorCompose(), 0L, startRestartGroup, 0, 2);
        // Top bar content lambda that keeps the snackbar host and nav controller so the back
        // action built inside can use them.
        final class TopBarContent extends Lambda implements Function22 {
            private final SnackbarHostState snackbarHostState;
            private final NavController navController;

            TopBarContent(SnackbarHostState snackbarHostState, NavController navController) {
                super(2);
                this.snackbarHostState = snackbarHostState;
                this.navController = navController;
            }

            @Override
            public Object invoke(Object composer, Object changedFlags) {
                invoke((Composer) composer, ((Number) changedFlags).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                // This lambda tracks no parameters of its own, so only the flags and the
                // composer's skipping state decide whether it is skipped.
                if ((changedFlags & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.profile, composer);
                    AppBarColors colors = AppBarDefaults.colors();
                    // Builds the app bar with the profile string as its title and default colours;
                    // a new NavigateUpAction is passed as the navigation callback on every run.
                    CommonKt.MyLeadsTopAppBar_ElI5_7k(stringResource, LayoutKt.paddingDefault(d.a.c, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_8, composer), null, 0L, 30), null, colors, null, null, 0L, 0L, new NavigateUpAction(snackbarHostState, navController), null, composer, 0, 756);
                }
            }
        }
        // Scaffold body lambda holding memberState and reading its value during its own
        // composition, so a change of the found member recomposes this content.
        final class ScaffoldContent extends Lambda implements ComposableFunction {
            private final MutableState<BoothMemberDetails> memberState;

            ScaffoldContent(MutableState<BoothMemberDetails> memberState) {
                super(3);
                this.memberState = memberState;
            }

            @Override
            public Object invoke(Object contentPadding, Object composer, Object changedFlags) {
                invoke((PaddingValues) contentPadding, (Composer) composer, ((Number) changedFlags).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(PaddingValues contentPadding, Composer composer, int changedFlags) {
                Intrinsics.checkNotNullParameter(contentPadding, "contentPadding");
                // Skips when contentPadding is reported unchanged (2 after asking the composer, 4
                // if it changed) and the composer is skipping; the 91 mask also covers the forced
                // bit.
                if ((((changedFlags & 14) == 0 ? changedFlags | (composer.changed(contentPadding) ? 4 : 2) : changedFlags) & 91) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    d.a modifier = d.a.c;
                    d columnModifier = f.e(e.d(modifier, contentPadding));
                    composer.startReplaceableGroup(-483455358);
                    // Column policy stacks children from the top and aligns them to the start
                    // edge; the column modifier is built from contentPadding so the body sits
                    // below the top bar.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer.compositeKeyHash();
                    CompositionLocalMap compositionLocalMap = composer.currentCompositionLocals();
                    ComposeNodeFactory nodeFactory = ComposeUiNode.Constructor.nodeFactory;
                    ComposableFunction<ComposableScope<ComposeUiNode>, Composer, Integer, Unit> content = Modifier2.materializerOf(columnModifier);
                    if (!(composer.applier() instanceof Applier)) {
                        ComposeRuntimeError.throwError();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    EventListener.set(composer, columnPolicy, ComposeUiNode.Constructor.setMeasurePolicy);
                    EventListener.set(composer, compositionLocalMap, ComposeUiNode.Constructor.setCompositionLocalMap);
                    ComposeUiNodeConstructor composeUiNodeConstructor = ComposeUiNode.Constructor.composeUiNodeConstructor;
                    if (composer.inserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        MediaHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, composeUiNodeConstructor);
                    }
                    content.invoke(new ComposableScope<>(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    BoothMemberDetails details = MyLeadsViewMemberScreenKt.MyLeadsViewMemberScreen$lambda$6(memberState);
                    // Group around the conditional block so the composer's slots stay aligned
                    // whether or not a member is present.
                    composer.startReplaceableGroup(-982448802);
                    // Without a found member the column is emitted empty: no profile row, divider
                    // or detail rows.
                    if (details != null) {
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_24, composer)), composer);
                        MyLeadsViewMemberScreenKt.MyLeadsProfileSection(details, composer, 0);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        // Divider between the profile row and the detail rows, sized from the
                        // dp_12 resource and coloured with ColorKt.getProfileDividerColor.
                        DividerKt.Divider(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_12, composer)), 0.0f, ColorKt.getProfileDividerColor(), composer, 384, 2);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        String stringResource = ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.phone_number, composer);
                        MyMemberUserProfile boothMemberUserProfile = details.getBoothMemberUserProfile();
                        String userProfileTelephone = boothMemberUserProfile != null ? boothMemberUserProfile.getUserProfileTelephone() : null;
                        // Phone, like the other detail rows, falls back to "-" when null or empty,
                        // unlike the profile row, which shows "" in the same case.
                        String telephone = userProfileTelephone != null && userProfileTelephone.length() != 0 ? userProfileTelephone : null;
                        CommonKt.TextWithHeading(stringResource, telephone == null ? "-" : telephone, false, null, composer, 0, 12);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        // Email is passed as is, with no fallback, and with true as the third
                        // argument where every other row passes false.
                        CommonKt.TextWithHeading(ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.email, composer), details.getBoothMemberEmail(), true, null, composer, 384, 8);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        String stringResource2 = ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.company_name, composer);
                        MyMemberUserProfile boothMemberUserProfile2 = details.getBoothMemberUserProfile();
                        String userProfileCompanyName = boothMemberUserProfile2 != null ? boothMemberUserProfile2.getUserProfileCompanyName() : null;
                        String companyName = userProfileCompanyName != null && userProfileCompanyName.length() != 0 ? userProfileCompanyName : null;
                        CommonKt.TextWithHeading(stringResource2, companyName == null ? "-" : companyName, false, null, composer, 0, 12);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        String stringResource3 = ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.designation, composer);
                        MyMemberUserProfile boothMemberUserProfile3 = details.getBoothMemberUserProfile();
                        String userProfileDesignation = boothMemberUserProfile3 != null ? boothMemberUserProfile3.getUserProfileDesignation() : null;
                        String designation = userProfileDesignation != null && userProfileDesignation.length() != 0 ? userProfileDesignation : null;
                        CommonKt.TextWithHeading(stringResource3, designation == null ? "-" : designation, false, null, composer, 0, 12);
                        LayoutKt.Spacer(f.h(modifier, DimensionResources.dimensionResource(com.studymetro.attendee.R.dimen.dp_20, composer)), composer);
                        // Role text comes from toRoleString, so an unknown or missing role code
                        // shows an empty value under its heading.
                        CommonKt.TextWithHeading(ErrorConsumer2.stringResource(com.studymetro.attendee.R.string.role, composer), MyLeadsViewMemberScreenKt.toRoleString(details.getBoothMemberRole()), false, null, composer, 0, 12);
                    }
                    // Closes the conditional group, the content group, the column node, then the
                    // column's two outer groups, mirroring their opening order.
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                }
            }
        }
        // Only the top bar and content slots are filled here; both lambdas are wrapped as
        // composable lambdas under fixed keys so the runtime can track them across recompositions.
        ScaffoldKt.Scaffold(null, (Function22) ComposableLambdaKt.composableLambda(startRestartGroup, 1592830349, new TopBarContent(snackbarHostState, navController)), null, null, null, 0, 0L, 0L, null, (ComposableFunction) ComposableLambdaKt.composableLambda(startRestartGroup, 419085730, new ScaffoldContent(memberState)), startRestartGroup, 805306416, 509);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart callback holding every input, including the default mask, so a re-entered
            // call resolves the default snackbar trigger the same way.
            final class RestartViewMemberScreen extends Lambda implements Function22 {
                private final NavController navController;
                private final MyLeadsViewModel myLeadsViewModel;
                private final SnackbarHostState snackbarHostState;
                private final Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackbar;
                private final int changed;
                private final int defaults;

                RestartViewMemberScreen(NavController navController, MyLeadsViewModel myLeadsViewModel, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackbar, int changed, int defaults) {
                    super(2);
                    this.navController = navController;
                    this.myLeadsViewModel = myLeadsViewModel;
                    this.snackbarHostState = snackbarHostState;
                    this.triggerSnackbar = triggerSnackbar;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    invoke((Composer) composer, ((Number) changedFlags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int changedFlags) {
                    MyLeadsViewMemberScreenKt.MyLeadsViewMemberScreen(navController, myLeadsViewModel, snackbarHostState, triggerSnackbar, composer, ChangedFlags.updateChangedFlags(changed | 1), defaults);
                }
            }
            // Passes the resolved trigger, possibly the default one, together with the original i
            // and i2.
            endRestartGroup.updateScope(new RestartViewMemberScreen(navController, myLeadsViewModel, snackbarHostState, snackbarTrigger, i, i2));
        }
    }

    /**
     * Maps role codes: 0 gives "Admin", 1 gives "Member", 2 gives "Booth Owner"; null or any other
     * value, e.g. 5, gives "". Labels are fixed English strings, not string resources.
     */
    public static final String toRoleString(Integer num) {
        return (num != null && num.intValue() == 1) ? "Member" : (num != null && num.intValue() == 2) ? "Booth Owner" : (num != null && num.intValue() == 0) ? "Admin" : "";
    }

    /**
     * Unwraps the screen State; calling it inside a composable records that state as something the
     * caller reads.
     */
    private static final MyLeadsScreenUiState MyLeadsViewMemberScreen$lambda$0(State<MyLeadsScreenUiState> state) {
        return state.getValue();
    }

    private static final String MyLeadsViewMemberScreen$lambda$2(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Returns the current member list held by the collected State; the search above iterates this
     * value.
     */
    private static final List<BoothMemberDetails> MyLeadsViewMemberScreen$lambda$3(State<? extends List<BoothMemberDetails>> state) {
        return state.getValue();
    }

    private static final BoothMemberDetails MyLeadsViewMemberScreen$lambda$6(MutableState<BoothMemberDetails> mutableState) {
        return mutableState.getValue();
    }

    // Default snackbar trigger that ignores every event
    private static final class DefaultTriggerSnackbar extends Lambda implements Function1 {
        /**
         * Single shared instance, so each call that omits the trigger receives the same object.
         */
        static final DefaultTriggerSnackbar INSTANCE = new DefaultTriggerSnackbar();

        DefaultTriggerSnackbar() {
            super(1);
        }

        @Override
        public Object invoke(Object event) {
            invoke((CustomSnackbarViewEvent) event);
            return Unit.INSTANCE;
        }

        public final void invoke(CustomSnackbarViewEvent it) {
            // Only checks that the event is non-null; no snackbar is shown and nothing else
            // happens.
            Intrinsics.checkNotNullParameter(it, "it");
        }
    }

    // Dismisses any visible snackbar before navigating back
    private static final class NavigateUpAction extends Lambda implements Function0 {
        private final SnackbarHostState snackbarHostState;
        private final NavController navController;

        NavigateUpAction(SnackbarHostState snackbarHostState, NavController navController) {
            super(0);
            this.snackbarHostState = snackbarHostState;
            this.navController = navController;
        }

        @Override
        public Object invoke() {
            dismissSnackbarAndNavigateUp();
            return Unit.INSTANCE;
        }

        /**
         * Dismisses the current snackbar, if any, before navigateUp so a message shown on this
         * screen is cleared on leaving; with no snackbar showing it only navigates.
         */
        public final void dismissSnackbarAndNavigateUp() {
            SnackbarData currentSnackbarData = snackbarHostState.getCurrentSnackbarData();
            if (currentSnackbarData != null) {
                currentSnackbarData.dismiss();
            }
            navController.navigateUp();
        }
    }
}
