/*
 * Emits one layout node that lays out its content with the shared BoxMeasurePolicy, inside a
 * restart group so it can be run again on its own. The changed and defaults bits are merged into a
 * dirty mask, and the body is skipped when both parameters are reported unchanged and the composer
 * allows skipping. Otherwise the method creates or reuses the node, writes its measure policy,
 * composition locals and key hash, runs the modifier's materializer and then the content. The
 * steps run in a fixed order of group and node starts and ends. Finally it registers a lambda that
 * calls Box again.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeRuntimeError;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class BoxKt {
    public static final void Box(androidx.compose.ui.Modifier modifier, Function2<? super UiComposer, ? super Integer, Unit> content, UiComposer composer, int changed, int defaults) {
        UiComposer restartComposer = composer.startRestartGroup(-2105228848);
        // In defaults, bit value 1 means the modifier was not supplied and bit value 2 means the
        // content was not supplied; a defaulted parameter is recorded in dirty as static (6 or
        // 48).
        int modifierDefaulted = defaults & 1;
        int dirty;
        // Bits under mask 14 carry the modifier's change state; when the caller left them zero the
        // composer is asked, giving 4 for changed and 2 for unchanged, so changed=0 with a new
        // modifier yields dirty=4.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Bits under mask 112 hold the same state for content, with 32 for changed and 16 for
        // unchanged.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }

        // Mask 91 equals 18 only when the modifier and content are both marked unchanged (2 and
        // 16) and bit values 1, 8 and 64 are clear; even then the body is skipped only if the
        // composer reports it is skipping.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                modifier = androidx.compose.ui.Modifier.Companion.$$INSTANCE;
            }

            BoxMeasurePolicy measurePolicy = BoxMeasurePolicy.instance;
            restartComposer.startReplaceableGroup(-1323940314);
            int keyHash = restartComposer.getCompoundKeyHash();
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Objects.requireNonNull(UiNodeOps.companion);
            ComposeNodeFactory nodeFactory = UiNodeOps.Companion.nodeConstructor;
            ComposableFunction<ComposableScope<UiNodeOps>, UiComposer, Integer, Unit> materialized = Modifier2.materializerOf(modifier);
            // Rebuilds the flags for the child calls: with dirty=18, (16 | 2) << 9 & 7168 is 1024,
            // and OR 6 gives 1030. The materializer then receives 1030 >> 3 & 112 = 0, and the
            // content receives 1030 >> 9 & 14 = 2.
            int flags = (dirty << 3 & 112 | dirty >> 3 & 14) << 9 & 7168 | 6;
            // The node can only be emitted when the composer's applier is an Applier; otherwise
            // invalidApplier is called and the method goes no further.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposeRuntimeError.invalidApplier();
                throw null;
            }

            restartComposer.startReusableNode();
            // While inserting, a new node comes from the factory; on recomposition the existing
            // node at this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }

            EventListener.update(restartComposer, measurePolicy, UiNodeOps.Companion.setMeasurePolicy);
            EventListener.update(restartComposer, localMap, UiNodeOps.Companion.setLocalMap);
            ComposeUiNodeConstructor keyHashSetter = UiNodeOps.Companion.setKeyHash;
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash causes no write.
            if (restartComposer.getInserting() || !NullChecks.areEqual(restartComposer.rememberedValue(), keyHash)) {
                MediaHelpers.writeFieldWithValue(keyHash, restartComposer, keyHash, keyHashSetter);
            }

            ComposableScope scope = new ComposableScope<>(restartComposer);
            Integer updateFlags = flags >> 3 & 112;
            ((Function3Adapter) (Object) materialized).invoke(scope, restartComposer, updateFlags);
            // These ends must pair with the starts above: content group, then the node begun by
            // startReusableNode, then the outer replaceable group begun at -1323940314.
            restartComposer.startReplaceableGroup(2058660585);
            content.invoke(restartComposer, flags >> 9 & 14);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
        }

        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        // A null scope means there is nothing to register. Otherwise the lambda captures the
        // modifier as resolved above, together with content, changed and defaults.
        if (updateScope != null) {
            androidx.compose.ui.Modifier capturedModifier = modifier;
            // re-invokes Box with the same arguments when the scope recomposes
            final class BoxUpdate extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    UiComposer nextComposer = (UiComposer) composerArg;
                    ((Number) changedArg).intValue();
                    BoxKt.Box(capturedModifier, content, nextComposer, ChangedFlags.update(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public BoxUpdate() {
                    super(2);
                }
            }

            updateScope.updateScope(new BoxUpdate());
        }
    }
}
