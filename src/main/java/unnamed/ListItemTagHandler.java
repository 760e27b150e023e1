/*
 * Renders one markdown list item. It records the output length, visits the children, then sets
 * list render props: an ordered type and a number under an OrderedListNode parent, or a bullet
 * type and a nesting level otherwise. It then applies spans from the recorded length. A new line
 * is added only when another sibling follows.
 */
package unnamed;

public final class ListItemTagHandler implements MarkdownVisitor.NodeVisitor {
    @Override
    public final void handleTag(MarkdownVisitor visitor, MarkdownNode node) {
        ListItemNode listItem = (ListItemNode) node;
        MarkdownVisitorImpl state = (MarkdownVisitorImpl) visitor;
        // The length is taken before the children are visited, so the spans cover all text the
        // item and its children produce.
        int length = state.length();
        state.visitChildren(listItem);
        MarkdownBlock parent = (MarkdownBlock) listItem.parent;
        if (parent instanceof OrderedListNode) {
            OrderedListNode orderedList = (OrderedListNode) parent;
            int number = orderedList.startNumber;
            RenderPropKeys.LIST_ITEM_TYPE.set(state.renderProps, RenderPropKeys.ListItemType.ORDERED);
            RenderPropKeys.ORDERED_LIST_ITEM_NUMBER.set(state.renderProps, number);
            // Increments the parent's startNumber in place, so sibling items visited in order get
            // consecutive numbers, e.g. 3, 4, 5 from a start of 3.
            ++orderedList.startNumber;
        } else {
            RenderPropKeys.LIST_ITEM_TYPE.set(state.renderProps, RenderPropKeys.ListItemType.BULLET);
            RenderProp<Integer> levelProp = RenderPropKeys.BULLET_LIST_ITEM_LEVEL;
            RenderProps target = state.renderProps;
            int level = 0;

            // the bullet level is the number of list items among the ancestors
            for (MarkdownNode it = listItem.getParent(); it != null; it = it.getParent()) {
                if (it instanceof ListItemNode) {
                    ++level;
                }
            }

            // A top-level item gets level 0, and an item inside one other list item gets 1.
            levelProp.set(target, level);
        }

        state.setSpansForNode(listItem, length);
        if (listItem.next != null) {
            state.ensureNewLine();
        }

    }
}
