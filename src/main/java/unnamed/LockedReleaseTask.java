/*
 * Calls ReleasableClient.release on the owner while holding the owner's lock; the finally unlocks
 * even when release throws.
 */
package unnamed;

public final class LockedReleaseTask implements Runnable {
    public final ReleasableClient owner;

    public LockedReleaseTask(ReleasableClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.lock.lock();
        try {
            ReleasableClient.release(this.owner);
        } finally {
            this.owner.lock.unlock();
        }

    }
}
