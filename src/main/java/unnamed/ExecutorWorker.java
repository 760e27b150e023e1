/*
 * Runs tasks on its own scheduled executor until it is disposed. schedule checks the disposed
 * flag, then scheduleActual wraps the task, optionally registers it with a parent container, and
 * submits it at once or after a delay. dispose shuts the executor down once; after that, schedule
 * returns an empty disposable.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Base worker class that uses an internal ExecutorService instance
 * to execute tasks.
 */
public class ExecutorWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;

    /**
     * Volatile, so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;

    /**
     * Creates the worker with a scheduled executor built from the given thread factory.
     * @param factory the factory of the executor's threads
     */
    public ExecutorWorker(ThreadFactory factory) {
        this.executor = SchedulerSupport.createExecutor(factory);
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduleActual(run, delay, unit, null);
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;

           // shutdownNow drops queued tasks and tries to stop running ones, usually by
           // interrupting them.
           executor.shutdownNow();
        }
    }

    @Override
    public final Disposable schedule(Runnable run) {
        // A null unit is fine because a zero delay takes the submit path, which ignores the unit.
        return schedule(run, 0L, null);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    public final ScheduledRunnable scheduleActual(Runnable run, long delayTime, TimeUnit unit, TaskContainer parent) {
        Objects.requireNonNull(run, "run is null");
        ScheduledRunnable sr = new ScheduledRunnable(run, parent);

        if (parent != null) {
            // A task the parent refuses is returned without ever reaching the executor.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            if (delayTime <= 0) {
                // The casts pick the Callable overloads of submit and schedule.
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delayTime, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.remove(sr);
            }
            RxPlugins.onError(ex);
        }

        return sr;
    }

}
