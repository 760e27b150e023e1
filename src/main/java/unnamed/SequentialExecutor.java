/*
 * Executor that runs submitted tasks one at a time, in submission order, on a delegate executor.
 * execute appends to the deque and submits the single WorkerRunnable only when no worker is queued
 * or running. The worker then drains the deque until it is empty and returns to idle. The deque
 * also serves as the lock guarding state and runCount.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final WorkerRunnable workerRunnable = new WorkerRunnable();
    // 1 = idle, 2 = worker being submitted, 3 = worker queued, 4 = worker running
    public int state = 1;
    /**
     * Raised each time a worker claims the executor. execute compares it with the value it saw
     * before submitting to tell whether its worker has already started.
     */
    public long runCount = 0;

    public final class WorkerRunnable implements Runnable {
        public final void drainQueue() {
            int i = 0;
            boolean z = false;
            try {
                while (true) {
                    Runnable runnable = null;
                    synchronized (SequentialExecutor.this.tasks) {
                        if (i == 0) {
                            SequentialExecutor sequentialExecutor = SequentialExecutor.this;
                            // Another worker is already draining, so this run leaves at once and
                            // tasks never run in parallel.
                            if (sequentialExecutor.state == 4) {
                                return;
                            }
                            sequentialExecutor.runCount++;
                            sequentialExecutor.state = 4;
                            i = 1;
                        }
                        Runnable poll = SequentialExecutor.this.tasks.poll();
                        if (poll == null) {
                            // Going idle under the lock means a racing execute sees state 1 and
                            // submits a new worker instead of queuing behind one that is leaving.
                            SequentialExecutor.this.state = 1;
                            return;
                        }
                        runnable = poll;
                    }
                    // Clearing the interrupt keeps one task's interrupt from reaching the next. z
                    // remembers it, and the finally restores it on exit.
                    z |= Thread.interrupted();
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        Logger.log("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                    }
                }
            } finally {
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SequentialExecutor.this.tasks) {
                    // Resetting to idle lets a later execute submit a new worker, and tasks still
                    // queued stay in place.
                    SequentialExecutor.this.state = 1;
                    throw e;
                }
            }
        }
    }

    public SequentialExecutor(Executor executor2) {
        Objects.requireNonNull(executor2);
        this.executor = executor2;
    }

    @Override
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        long j;
        SequentialTask sequentialTask;
        synchronized (this.tasks) {
            int i2 = this.state;
            if (i2 == 4 || i2 == 3) {
                this.tasks.add(runnable);
                return;
            }
            j = this.runCount;
            // A fresh wrapper lets removeLastOccurrence find this exact entry even if the same
            // runnable was queued earlier.
            sequentialTask = new SequentialTask(runnable);
            this.tasks.add(sequentialTask);
            this.state = 2;
        }
        try {
            this.executor.execute(this.workerRunnable);
        } catch (RuntimeException e) {
            synchronized (this.tasks) {
                boolean z2 = false;
                int i3 = this.state;
                // In state 1 or 2 no worker has taken the task yet, so it is withdrawn and the
                // exception is rethrown. A RejectedExecutionException for a task a worker already
                // holds is swallowed instead.
                if ((i3 == 1 || i3 == 2) && this.tasks.removeLastOccurrence(sequentialTask)) {
                    z2 = true;
                }
                if (!(e instanceof RejectedExecutionException) || z2) {
                    throw e;
                }
                return;
            }
        } catch (Error e2) {
            synchronized (this.tasks) {
                int i4 = this.state;
                if (i4 == 1 || i4 == 2) {
                    this.tasks.removeLastOccurrence(sequentialTask);
                }
                // an Error is never a RejectedExecutionException, so it always propagates
                throw e2;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.tasks) {
            // Moves state from 2 to 3 only if no worker has started meanwhile. With j = 5, a
            // worker that began raises runCount to 6 and sets state 4, so the check fails.
            if (this.runCount == j && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
