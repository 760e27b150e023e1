/*
 * Walks a modifier node chain, starting at the receiver's u node, to find the first node whose r
 * bits share any bit with typeMask.
 */
package unnamed;

public final class ModifierNodeUtils {

    public static final androidx.compose.ui.d.c findMatchingNode(ModifierNode receiver, int typeMask) {
        androidx.compose.ui.d.c nodeChain = receiver.getNodeChain().u;

        if (nodeChain == null || (nodeChain.s & typeMask) == 0) {
            return null;
        }

        // Walks the child nodes and stops at the first node of kind 2.
        while (nodeChain != null) {
            // Bit 2 is checked before the mask, so with typeMask 6 a node whose r is 2 ends the
            // walk with null.
            if ((nodeChain.r & 2) != 0) {
                break;
            }
            if ((nodeChain.r & typeMask) != 0) {
                return nodeChain;
            }
            nodeChain = nodeChain.u;
        }

        return null;
    }
}
