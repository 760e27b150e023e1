/*
 * Keeps a loader's id, listener and state flags, and cancels its pending background load.
 * cancelLoad works on the pendingTask and cancelledTask fields of SemaphoreLoaderBase, so it casts
 * this and throws ClassCastException for any other subclass.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class AsyncLoader<D> {
    public int id;
    public OnLoadCompleteListener<D> listener;
    public boolean started = false;
    public boolean abandoned = false;
    public boolean reset = true;
    public boolean contentChanged = false;

    public interface OnLoadCompleteListener<D> {
    }

    public AsyncLoader(Context context) {
        context.getApplicationContext();
    }

    public final boolean cancelLoad() {
        boolean cancel;
        SemaphoreLoaderBase semaphoreLoaderBase = (SemaphoreLoaderBase) this;
        SemaphoreLoaderBase.LoadTask task = semaphoreLoaderBase.pendingTask;
        // With nothing pending it returns false and leaves every flag untouched.
        if (task == null) {
            cancel = false;
        } else {
            if (!semaphoreLoaderBase.started) {
                semaphoreLoaderBase.contentChanged = true;
            }
            // A cancellation is already in flight, so the new pending task is dropped without
            // touching its future, and false is returned.
            if (semaphoreLoaderBase.cancelledTask != null) {
                Objects.requireNonNull(semaphoreLoaderBase.pendingTask);
                semaphoreLoaderBase.pendingTask = null;
                cancel = false;
            } else {
                Objects.requireNonNull(semaphoreLoaderBase.pendingTask);
                CancellableTask pending = semaphoreLoaderBase.pendingTask;
                pending.cancelled.set(true);
                // Passing false asks the future not to interrupt a running task. Only a successful
                // cancel moves the task into cancelledTask, and pendingTask is cleared either way.
                cancel = pending.future.cancel(false);
                if (cancel) {
                    semaphoreLoaderBase.cancelledTask = semaphoreLoaderBase.pendingTask;
                }
                semaphoreLoaderBase.pendingTask = null;
            }
        }
        return cancel;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        ClassTags.appendShortTag(this, sb);
        sb.append(" id=");
        return EncoderRegistry.appendAndClose(sb, this.id, "}");
    }
}
