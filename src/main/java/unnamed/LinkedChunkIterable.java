/*
 * Iterates the slots of one group in a SlotStore, failing when the store's version no longer
 * matches the one captured at creation.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Iterable over a range of the store's groups; fails if the store changed since creation.
 */
public final class LinkedChunkIterable implements GroupData, Iterable<Object>, MappedMarker {
    public final SlotStore    list;
    public final int                               start;
    public final int                               expectedVersion;

    public LinkedChunkIterable(SlotStore list, int start, int variant) {
        this.list = list;
        this.start = start;
        this.expectedVersion = variant;
    }

    @Override
    public final Iterator<Object> iterator() {
        // The version is checked only when an iterator is created, and an iterator already handed
        // out is not guarded by it.
        if (this.list.version != this.expectedVersion) {
            throw new ConcurrentModificationException();
        } else {
            // The iterator's bounds are start + 1 and start plus the group size that SlotLayout
            // reads from the store's groups array.
            return new GroupIterator(this.list, this.start + 1, SlotLayout.groupSize(this.list.groups, this.start) + this.start);
        }
    }
}
