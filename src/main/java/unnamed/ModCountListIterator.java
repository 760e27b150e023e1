/*
 * Walks a ModCountList in both directions and edits it through add, set and remove. It throws
 * ConcurrentModificationException when the list's modification count no longer matches the one
 * this iterator recorded. cursor holds the index just before the next element, so nextIndex is
 * cursor + 1. Each edit made through the iterator re-reads the count, so later checks still pass.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class ModCountListIterator<T> implements ListIterator<T>, ListIteratorMarker {

    public final ModCountList<T> list;

    /**
     * Starts at initialPosition - 1. Position 0 gives -1, for which hasPrevious is false and
     * hasNext holds whenever the list is not empty.
     */
    public int cursor;

    public int expectedModCount;

    /**
     * Index of the element last returned by next or previous, which set and remove act on; it is
     * -1 before any such call.
     */
    private int lastRet = -1;

    public ModCountListIterator(ModCountList<T> list, int initialPosition) {
        this.list = list;
        this.cursor = initialPosition - 1;
        this.expectedModCount = list.getModCount();
    }

    @Override
    public boolean hasNext() {
        return this.cursor < this.list.size() - 1;
    }

    @Override
    public boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override
    public T next() {
        this.checkForComodification();
        int index = this.cursor + 1;
        Preconditions.checkElementIndex(index, this.list.size());
        T item = this.list.get(index);
        this.cursor = index;
        this.lastRet = index;
        return item;
    }

    @Override
    public T previous() {
        this.checkForComodification();
        Preconditions.checkElementIndex(this.cursor, this.list.size());
        T item = this.list.get(this.cursor);
        this.lastRet = this.cursor;
        // After previous, cursor sits one below lastRet, which is why remove leaves it in place.
        this.cursor--;
        return item;
    }

    @Override
    public int nextIndex() {
        return this.cursor + 1;
    }

    @Override
    public int previousIndex() {
        return this.cursor;
    }

    @Override
    public void add(T element) {
        this.checkForComodification();
        // The new element goes before the one next would return, and the cursor moves past it.
        this.list.add(this.cursor + 1, element);
        this.cursor++;
        this.expectedModCount = this.list.getModCount();
    }

    @Override
    public void set(T element) {
        this.checkForComodification();
        this.list.set(this.lastRet, element);
        this.expectedModCount = this.list.getModCount();
    }

    @Override
    public void remove() {
        this.checkForComodification();
        // Removes the last returned element and, if it was reached by next(), moves back one, so
        // the following next() does not skip an element.
        this.list.remove(this.lastRet);
        if (this.lastRet == this.cursor) {
            this.cursor--;
        }
        this.expectedModCount = this.list.getModCount();
    }

    public final void checkForComodification() {
        if (this.list.getModCount() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

}
