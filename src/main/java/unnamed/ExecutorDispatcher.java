/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. Tasks go to the
 * wrapped executor, and a rejected task is reported to its coroutine context and then run on
 * Dispatchers.Default. Delayed work is scheduled on the executor when it is a
 * ScheduledExecutorService; otherwise, or after a rejection, it is handed to DefaultExecutor.
 * Equality and hashing follow the identity of the wrapped executor, and close shuts it down only
 * when it is an ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class ExecutorDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Every method uses this exact instance, and equality, hashing and toString all depend on it.
     */
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ThreadPoolHelper.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor threadPoolExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                threadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                threadPoolExecutor = null;
            }
            // Only a ScheduledThreadPoolExecutor is configured, by calling the reflective method
            // held by ThreadPoolHelper with true if that method was found; other executors are
            // left untouched.
            if (threadPoolExecutor != null) {
                Method removeOnCancel = ThreadPoolHelper.removeOnCancelMethod;
                if (removeOnCancel != null) {
                    removeOnCancel.invoke(threadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable ignored) {
            // Configuring the executor is optional; failures are ignored.
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CoroutineHelpers.reportRejection(coroutineContext, ExceptionMessages.create("The task was rejected", e));
            // The task is not lost on rejection: after the rejection is reported through the
            // context, the same runnable runs on Dispatchers.Default.
            Dispatchers.Default.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Executors are compared by reference, not by equals, so distinct but equal executors give
        // unequal dispatchers; hashCode matches this by using identityHashCode.
        return (other instanceof ExecutorDispatcher) && ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        Object obj;
        Executor executor = this.executor;
        DisposableFutureHandle disposableFutureHandle = null;
        // Only a ScheduledExecutorService can schedule, so for any other executor the handle stays
        // null and the timeout falls through to DefaultExecutor.
        if (executor instanceof ScheduledExecutorService) {
            obj = executor;
        } else {
            obj = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) obj;
        if (scheduledExecutorService != null) {
            try {
                disposableFutureHandle = new DisposableFutureHandle(scheduledExecutorService.schedule(block, timeMillis, TimeUnit.MILLISECONDS));
            } catch (RejectedExecutionException e) {
                // After a rejection the handle is still null, so the timeout goes to
                // DefaultExecutor instead of being dropped.
                CoroutineHelpers.reportRejection(context, ExceptionMessages.create("The task was rejected", e));
            }
        }
        if (disposableFutureHandle != null) {
            return disposableFutureHandle;
        }
        return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        Object obj;
        Executor executor = this.executor;
        ScheduledFuture future = null;
        if (executor instanceof ScheduledExecutorService) {
            obj = executor;
        } else {
            obj = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) obj;
        if (scheduledExecutorService != null) {
            ResumeTask resumeTask = new ResumeTask(this, continuation, 4);
            // The continuation must be a CancellableContinuationImpl, or this cast and the one
            // below throw ClassCastException.
            CoroutineContext context = ((CancellableContinuationImpl) continuation).context;
            try {
                future = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CoroutineHelpers.reportRejection(context, ExceptionMessages.create("The task was rejected", e));
            }
        }
        // The scheduled future, wrapped in FutureCancelHandler, becomes the continuation's
        // cancellation callback; if there is no future, DefaultExecutor handles the whole delay.
        if (future != null) {
            FutureCancelHandler cancelHandler = new FutureCancelHandler(future);
            ((CancellableContinuationImpl) continuation).invokeOnCancellation(cancelHandler);
        } else {
            DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;
        Executor executor = this.executor;
        // Executors that are not services have nothing to shut down, so close does nothing for
        // them; shutdown lets tasks already submitted finish.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }
}
