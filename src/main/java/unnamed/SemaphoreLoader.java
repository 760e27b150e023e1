/*
 * A loader whose semaphore starts with zero permits, so any acquire waits until release adds a
 * permit; it also keeps the listener set it is given.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SemaphoreLoader extends SemaphoreLoaderBase<Void> implements SemaphoreReleaser {
    public Semaphore semaphore;
    public Set<SemaphoreListener> listeners;

    public SemaphoreLoader(Context context, Set<SemaphoreListener> listeners) {
        super(context);
        this.semaphore = new Semaphore(0);
        this.listeners = listeners;
    }

    @Override
    public final void release() {
        this.semaphore.release();
    }
}
