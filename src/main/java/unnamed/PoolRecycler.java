/*
 * A BoundedCache built with a limit of 500 whose evicted keys are offered back to the shared key
 * pool.
 */
package unnamed;

import java.util.Objects;

public final class PoolRecycler extends BoundedCache {

    public PoolRecycler() {
        super(500);
    }

    // Evicted keys are returned to the shared key pool.
    @Override
    public final void recycle(Object item, Object ignoredPayload) {
        PooledKeyCache.Key item2 = (PooledKeyCache.Key) item;
        Objects.requireNonNull(item2);
        // Offers synchronize on the pool object itself, so other users of keyPool must lock the
        // same object.
        synchronized (PooledKeyCache.Key.keyPool) {
            PooledKeyCache.Key.keyPool.offer(item2);
        }
    }
}
