/*
 * Decides which items may be selected and reports the current selection.
 */
package unnamed;

public interface Selector<T> {
    boolean isSelectable(T item);

    T getSelection();
}
