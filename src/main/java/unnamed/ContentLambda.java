/*
 * A Compose content lambda that emits one layout node, measured by a LayoutMeasurePolicy built
 * from the captured text field state, callback, options, style, colors and flags. After the node
 * it composes selection handles and, for editable single-line fields, a cursor handle. invoke
 * follows the runtime's node sequence: open a replaceable group, create or reuse the node, set its
 * measure policy, composition locals and key hash, run the modifier content, then close the node
 * and groups in reverse order. The captured fields are set once in the constructor and read on
 * every recomposition.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeRuntimeError;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import java.util.Objects;

public final class ContentLambda extends Lambda implements Function2 {
    public final TextFieldState textFieldState;
    public final SelectionManager state;
    public final boolean singleLine;
    public final boolean readOnly;
    public final Function1<LayoutResult, Unit> onValueChange;
    public final InputOptions keyboardOptions;
    public final StyleSpec textStyle;
    public final ColorSpec colors;
    public final int flags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // The bits under mask 0xb equal 2 when the parameters are known to be unchanged; if the
        // composer may also skip, the whole body is skipped.
        if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LayoutMeasurePolicy measurePolicy =
                    new LayoutMeasurePolicy(this.textFieldState, this.onValueChange, this.keyboardOptions, this.textStyle, this.colors, this.flags);
            // This group is closed by the endReplaceableGroup after endNode, and every start call
            // needs its matching end call, or the composer's group structure no longer lines up.
            composer.startReplaceableGroup(-1323940314);

            Modifier modifier = Modifier.Companion.$$INSTANCE;
            int key1 = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();

            Objects.requireNonNull(ComposeUiNode.Companion);
            NodeFactories.ComposeNodeFactory composeNodeFactory = ComposeUiNode.Companion.Constructor;

            ComposableFunction applierFunction = Modifier2.materializerOf(modifier);
            // A node can only be emitted when the composer's applier is an Applier; otherwise
            // invalidApplier reports the error and throw null ends the call.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeRuntimeError.invalidApplier();
                throw null;
            } else {
                composer.startReusableNode();
                // On first composition a new node comes from the factory; on recomposition the
                // existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }

                EventListener.set(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);

                EventListener.set(composer, compositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);

                ComposeUiNode.Companion.KeyHashSetter constructor3 = ComposeUiNode.Companion.SetCompositeKeyHash;
                // The key hash is written only when inserting or when the remembered value differs
                // from key1, so an unchanged hash is not set again.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), key1)) {
                    CompositionHelpers.updateKeyHash(key1, composer, key1, constructor3);
                }

                ComposableScope scope = new ComposableScope(composer);
                Integer changed = 0;
                // Runs the materialized modifier content inside the node with a changed mask of 0,
                // before the node is ended.
                applierFunction.invoke(scope, composer, changed);

                composer.startReplaceableGroup(2058660585);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();

                int state = 0x8;
                SelectionManager focusState = this.state;
                boolean isFocused = false;
                // isFocused becomes true only when the handle state is Selection, the layout
                // coordinates are non-null and attached, and the field is single-line.
                if (this.textFieldState.getHandleState() == SelectionMode.Selection &&
                        this.textFieldState.getLayoutCoordinates() != null) {

                    LayoutInfo content = this.textFieldState.getLayoutCoordinates();
                    Intrinsics.checkNotNull(content);

                    LayoutInfo layoutInfo = content;
                    if (layoutInfo.isAttached()) {
                        if (this.singleLine) {
                            isFocused = true;
                        }
                    }
                }

                // Called on every pass that is not skipped, with isFocused and a changed mask of
                // 0x8.
                TextFieldHandles.selectionHandles(focusState, isFocused, composer, state);
                // A cursor handle is added only for fields that are both editable and single-line.
                if (!this.readOnly && this.singleLine) {
                    state = 0x8;
                    focusState = this.state;
                    TextFieldHandles.cursorHandle(focusState, composer, state);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public ContentLambda(SelectionManager state, TextFieldState textFieldState, boolean singleLine, boolean readOnly, Function1<? super LayoutResult, Unit> onValueChange,
                         InputOptions keyboardOptions, StyleSpec textStyle, ColorSpec colors, int flags) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.state = state;
        this.textFieldState = textFieldState;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.onValueChange = (Function1<LayoutResult, Unit>) onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.textStyle = textStyle;
        this.colors = colors;
        this.flags = flags;
    }
}
