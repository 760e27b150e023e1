/*
 * Interface that extends the compose UI interface and adds getNode, which returns an ElementNode.
 */
package unnamed;

public interface ModifierNodeProvider extends androidx.compose.ui.d.b {
    ElementNode getNode();
}
