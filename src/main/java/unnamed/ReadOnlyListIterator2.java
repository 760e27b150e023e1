/*
 * Forward iterator over an IndexedList that counts down the items left and refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyListIterator2 implements Iterator, ReadOnlyMarker {

    public final IndexedList list;
    public int remaining;

    public ReadOnlyListIterator2(IndexedList indexedList) {
        this.list = indexedList;
        this.remaining = indexedList.size();
    }

    @Override
    public final Object next() {
        IndexedList indexedList = this.list;
        // The index is size minus remaining, read before the decrement: for a size of 3, the calls
        // fetch 0, then 1, then 2.
        return indexedList.get(indexedList.size() - this.remaining--);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }
}
