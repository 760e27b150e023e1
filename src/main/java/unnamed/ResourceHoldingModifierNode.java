/*
 * Keeps one lease on a resource read through observed state and swaps it when those reads change.
 */
package unnamed;

public final class ResourceHoldingModifierNode extends androidx.compose.ui.d.c implements ScopedCallback, ReadObserver {
    public boolean shouldRefresh;
    public ResourceHolder.Lease cachedResource;

    /**
     * Releases any held lease and drops the reference, so a later refresh starts with nothing
     * held.
     */
    public void Z0() {
        ResourceHolder.Lease lease = this.cachedResource;
        if (lease != null) {
            lease.release();
        }

        this.cachedResource = null;
    }

    public void onReadsChanged() {
        ResultRef ref = new ResultRef();
        // The reader writes what it read into ref. When shouldRefresh is on, the old lease is
        // released before a new one is taken, and a null holder leaves no lease.
        ReadObservers.observe(this, new ResourceReader(ref, this));
        ResourceHolder holder = (ResourceHolder)ref.value;
        if (this.shouldRefresh) {
            ResourceHolder.Lease previous = this.cachedResource;
            if (previous != null) {
                previous.release();
            }

            ResourceHolder.Lease acquired;
            if (holder != null) {
                acquired = holder.acquire();
            } else {
                acquired = null;
            }

            this.cachedResource = acquired;
        }

    }
}
