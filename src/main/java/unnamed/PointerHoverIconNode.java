/*
 * Focus-tree node that keeps its parent node in observable state and passes focus changes up that
 * chain. onFocusEvent resolves the parent again. activate marks this node and every ancestor
 * active. deactivate walks upward to the first node holding a result, or to the root, and invokes
 * that node's callback there. isFocused is true if this node or any ancestor is sticky.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PointerHoverIconNode implements StateValue, LocalConsumer, LocalProvider {
    public boolean hasResult;
    public boolean isActive;
    public final LocalKey<PointerHoverIconNode> key;
    public final PointerHoverIconNode self;
    public boolean sticky;
    public StateValue value;
    /**
     * The parent is kept in a mutable state cell, so getParentFocusNode always returns the latest
     * parent set by onFocusEvent.
     */
    public final StateCell parentRef = (StateCell) JsonUtils.mutableStateOf(null);
    /**
     * Replaced by ResetLambda, which does nothing, once this node loses its parent.
     */
    public Function1<? super StateValue, Unit> callback;

    public PointerHoverIconNode(StateValue initialFocus, boolean focused, Function1<? super StateValue, Unit> onUpdateFocus) {
        this.value = initialFocus;
        this.sticky = focused;
        this.callback = onUpdateFocus;
        this.key = NodeKeys.PARENT;
        this.self = this;
    }

    @Override
    public final void onFocusEvent(ServiceResolver serviceResolver) {
        PointerHoverIconNode prevParent = getParentFocusNode();
        PointerHoverIconNode newParent = serviceResolver.resolve(NodeKeys.PARENT);
        this.parentRef.setValue(newParent);

        // Only a node that had a parent and now has none is reset. If it held a result, the old
        // parent is deactivated first; then the result flag is cleared and the callback is
        // replaced.
        if (prevParent != null && getParentFocusNode() == null) {
            if (this.hasResult) {
                prevParent.deactivate();
            }
            this.hasResult = false;
            this.callback = ResetLambda.INSTANCE;
        }
    }

    public final PointerHoverIconNode getParentFocusNode() {
        return (PointerHoverIconNode) this.parentRef.getValue();
    }

    public final void activate() {
        this.isActive = true;
        PointerHoverIconNode parent = getParentFocusNode();
        if (parent != null) parent.activate();
    }

    /**
     * With hasResult set, the callback receives this node's value and the walk stops. Otherwise
     * the walk moves to the parent, and at the root the callback receives null. Example: a child
     * without a result under a root that has one ends by calling the root's callback with the
     * root's value.
     */
    public final void deactivate() {
        this.isActive = false;
        if (!this.hasResult) {
            PointerHoverIconNode parent = getParentFocusNode();
            if (parent == null) {
                this.callback.invoke(null);
            } else if (parent != null) {
                parent.deactivate();
            }
        } else {
            this.callback.invoke(this.value);
        }
    }

    @Override
    public final androidx.compose.ui.d then(androidx.compose.ui.d other) {
        return androidx.compose.ui.Modifier.DefaultImpls.then(this, other);
    }

    @Override
    public final boolean any(Function1 predicate) {
        return Hashing.any(this, predicate);
    }

    @Override
    public final LocalKey<PointerHoverIconNode> getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.self;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    /**
     * The recursion goes up only as far as the nearest sticky ancestor or the root.
     */
    public final boolean isFocused() {
        if (this.sticky) return true;
        PointerHoverIconNode parent = getParentFocusNode();
        return parent != null && parent.isFocused();
    }
}
