/*
 * Exposes an ItemSource as an Iterable for for-each loops; each iterator() call returns whatever
 * iterator the source gives.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable<Object>, MappedMarker {
    public final ItemSource source;

    public IterableWrapper(ItemSource source) {
        super();
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return source.iterator();
    }
}
