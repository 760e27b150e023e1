/*
 * ShardedMapBase over Map entries that gives each new map eight fresh HashShard instances.
 */
package unnamed;

import java.util.Map;

public final class ShardedMap<K, V> extends ShardedMapBase<K, V, Map.Entry<? extends K, ? extends V>> {

    public ShardedMap(ShardSource<K, V> source) {
        super(source, new Shard[]{new HashShard<>(), new HashShard<>(), new HashShard<>(),
                new HashShard<>(), new HashShard<>(), new HashShard<>(), new HashShard<>(), new HashShard<>()});
    }
}
