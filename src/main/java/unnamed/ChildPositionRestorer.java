/*
 * Moves a child back into its ChildHelper model. It reads the current flags first, removes the
 * child, then adds it again with those same flags.
 */
package unnamed;

public final class ChildPositionRestorer implements ItemModel.Action {
    @Override
    public final void moveItem(ItemModel model, ModelItem item) {
        ChildItem object = (ChildItem) item;
        ChildHelper childHelper = (ChildHelper) model;
        int flags = childHelper.getFlags();
        childHelper.remove(object);
        childHelper.add(object, flags);
    }
}
