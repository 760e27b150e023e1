/*
 * Scaffold content lambda that receives the scaffold's PaddingValues and emits one column layout
 * node. The node's modifier is built from that padding, and it holds a single alert box with the
 * ic_myleads_add icon, the texts "Lead added" and "done", a preset colour and a no-op callback.
 * The code creates the node when inserting and reuses it otherwise. It then updates the measure
 * policy, the composition locals and the key hash before running the modifier's materializer and
 * the child content. If the padding is unchanged and the composer can skip, the whole body is
 * skipped.
 */
package com.zoho.backstage.myLeads.utils;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.d;

import java.util.Objects;

import unnamed.Alignment;
import unnamed.Applier;
import unnamed.Arrangement;
import unnamed.Arrangement$Vertical;
import unnamed.BiasAlignment;
import unnamed.Color2;
import unnamed.ColumnMeasurePolicies;
import unnamed.ComposableFunction;
import unnamed.ComposableLambda;
import unnamed.ComposableScope;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeRuntimeError;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNodeConstructor;
import unnamed.CompositionLocalMap;
import unnamed.Composer;
import unnamed.ErrorMessageFormat;
import unnamed.EventListener;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Layouts;
import unnamed.MeasurePolicy;
import unnamed.MediaHelpers;
import unnamed.PaddingValues;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.Unit;

final class ComposableSingletons$CommonKt$3 extends LambdaBase implements ComposableFunction {
    public static final ComposableSingletons$CommonKt$3 INSTANCE = new ComposableSingletons$CommonKt$3();

    public ComposableSingletons$CommonKt$3() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues paddingValues, Composer composer, int i) {
        PaddingValues paddingValues2 = paddingValues;
        // When the 0xe bits are empty, the padding's change state is computed: 4 if changed, 2 if
        // not. The result masked with 0x5b is then compared with 18. For example, i=16 with
        // unchanged padding gives 16|2=18, so the body is skipped if the composer is skipping.
        // With changed padding it gives 16|4=20, and 20&0x5b is 16, so the body recomposes.
        if ((((i & 0xe) == 0 ? i | (composer.changed(paddingValues2) ? 4 : 2) : i) & 0x5b) != 18 || !composer.getSkipping()) {
            d modifier = f.e(e.d(d.a.c, paddingValues2));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement$Vertical verticalArrangement = Arrangement.defaultVertical;
            BiasAlignment.Horizontal horizontalAlignment = ((Alignment.Companion) null).defaultHorizontal;
            // The replaceable groups opened here and at the later startReplaceableGroup calls must
            // be closed before the method returns, or Compose's group structure becomes
            // unbalanced.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Objects.requireNonNull(ComposeUiNode.companion);
            ComposeNodeFactory factory = ComposeUiNode.Companion.constructor;
            ComposableFunction<ComposableScope<ComposeUiNode>, Composer, Integer, Unit> materializer = Layouts.materializerOf(modifier);

            // the layout node can only be emitted into a compatible applier
            if (composer.getApplier() instanceof Applier) {
                composer.startReusableNode();
                // On first composition the node is built from the ComposeUiNode factory. On
                // recomposition the existing node is reused, so its state survives.
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The measure policy and composition locals are pushed onto the node. These
                // updates run on every recomposition, not only on insert.
                EventListener.update(composer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy);
                EventListener.update(composer, localMap, ComposeUiNode.Companion.setResolvedCompositionLocals);
                ComposeUiNodeConstructor setHash = ComposeUiNode.Companion.setCompositeKeyHash;

                // The key hash is written only on insert or when the remembered hash differs from
                // the current one, which avoids a redundant write on each recomposition.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                    MediaHelpers.writeFieldWithValue(currentCompositeKeyHash, composer, currentCompositeKeyHash, setHash);
                }
                ComposableScope<ComposeUiNode> scope = new ComposableScope<ComposeUiNode>(composer);
                Integer integer = 0;
                ((ComposableLambda) (Object) materializer).invoke(scope, composer, integer);

                int i4 = 2058660585;
                composer.startReplaceableGroup(i4);
                Painter painterResId = PainterResources.painterResource(com.studymetro.attendee.R.drawable.ic_myleads_add, composer);

                Color2.Companion colorCompanion = Color2.companion;
                long doneColor = Color2.presetColor;

                // The three trailing ints are the composer's change and default flags for this
                // call. They must stay in step with the argument list if parameters are added or
                // reordered.
                CommonKt.AlertBoxComposable_LjegJe0(painterResId, "Lead added", "done", doneColor,
                        null, null, null, false, false, 0L,
                        false, true, false, ComposableSingletons$CommonKt$3$1$1.INSTANCE, composer, 3512, 3120, 6128);
                ErrorMessageFormat.endGroups(composer);
                return;
            }
            // This path is reached only when the applier is not the expected type. The throw null
            // after the call keeps the method from falling through even if invalidApplier returns.
            ComposeRuntimeError.invalidApplier();
            throw null;
        }
        composer.skipToGroupEnd();
    }
}
