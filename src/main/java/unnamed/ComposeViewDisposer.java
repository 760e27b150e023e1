/*
 * Invalidates the node that NodeLookup.find returns for the given composition holder.
 */
package unnamed;

public final class ComposeViewDisposer {
    public static final void disposeComposition(CompositionHost holder) {
        NodeLookup.find(holder).invalidate();
    }
}
