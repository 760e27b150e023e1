/*
 * BaseState extended with a mutable expanded flag and a position.
 */
package unnamed;

public final class ExpandableState extends BaseState {
    public boolean isExpanded;
    public int position;
}
