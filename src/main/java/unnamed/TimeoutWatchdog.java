/*
 * A deadline check meant to run after a delay: if the pending future has not finished by then, the
 * callback fails with a TimeoutException naming the limit and the future is cancelled.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class TimeoutWatchdog implements Runnable {
    public final PendingFuture future;
    public final ImageCallbackHolder.Callback callback;
    public final long timeoutMillis;

    @Override
    public final void run() {
        Future future = this.future;
        ImageCallbackHolder.Callback callback = this.callback;
        long timeoutMillis = this.timeoutMillis;
        if (!future.isDone()) {
            callback.setException(new TimeoutException(StringUtil.format("Cannot complete surfaceList within ", timeoutMillis)));
            // cancel(true) may interrupt the running task, while a future that finished before the
            // check is left untouched.
            future.cancel(true);
        }
    }

    public TimeoutWatchdog(PendingFuture future, ImageCallbackHolder.Callback callback, long timeoutMillis) {
        this.future = future;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }
}
