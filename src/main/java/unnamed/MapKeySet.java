/*
 * A read-only key view over a HashTrieMap. Its size is the map's size field, iteration walks the
 * map's nodes with a KeyIterator, and contains delegates to containsKey.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet<K, V> extends BaseSet<K> implements ReadOnlySet<K> {
    public final HashTrieMap<K, V> map;

    @Override
    public final int getSize() {
        HashTrieMap<K, V> map = this.map;
        return map.size;
    }

    @Override
    public final Iterator<K> iterator() {
        return new KeyIterator<>(this.map.nodes);
    }

    public MapKeySet(HashTrieMap<K, V> map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object key) {
        // The cast to K is unchecked and erased, so any object reaches containsKey.
        return this.map.containsKey((K) key);
    }
}
