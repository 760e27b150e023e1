/*
 * Forwards results to a CompletionListener on a given Executor. onResult acts only on results that
 * are neither success nor failure. It checks under the lock that a listener is still set, then
 * posts a ResultNotifier carrying this object and the result.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * A listener which posts {@link CompletionListener} callbacks on a specific {@link Executor}.
 */
public final class ExecutorListener implements ResultListener {

    public final Executor executor;

    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public CompletionListener listener;

    public ExecutorListener(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onResult(Result result) {
        if (!result.isSuccess() && !result.isFailure()) {
            // Only the null check runs under the lock; execute is called after the lock is
            // released, so executor work never runs while holding it.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ResultNotifier(this, result, 1));
        }
    }
}
