/*
 * Delivers a source's completion or error to the observer on a TaskScheduler. subscribeActual
 * wraps the observer in a ScheduledObserver and subscribes it to the source. The terminal event is
 * stored, and the wrapper then schedules itself; run later forwards that event downstream on the
 * scheduler. The downstream disposes through the wrapper, whose single AtomicReference holds first
 * the upstream Disposable and then the scheduled task's.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCompletable extends Completable {

    public final CompletionSource source;
    public final TaskScheduler scheduler;

    public ScheduledCompletable(CompletionSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        // Subscribing happens on the caller's thread; only the terminal signals move to the
        // scheduler.
        ScheduledCompletable.ScheduledObserver so = new ScheduledCompletable.ScheduledObserver(observer, this.scheduler);
        this.source.subscribe(so);
    }

    /**
     * Acts as observer, Disposable handed downstream, and the task given to the scheduler.
     */
    public static final class ScheduledObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable, Runnable {

        /**
         * Written in onError before the task is scheduled, so run can see it; run clears it after
         * reading it.
         */
        public Throwable error;
        public final CompletionObserver downstream;
        public final TaskScheduler scheduler;

        public ScheduledObserver(CompletionObserver downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void onError(Throwable e) {
            this.error = e;
            // The error is saved first, because the scheduled run may start at once on another
            // thread.
            JobUtils.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only when setOnce accepts the upstream Disposable is onSubscribe sent downstream,
            // and it receives this wrapper so that dispose reaches the held reference.
            if (JobUtils.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public final void run() {
            Throwable ex = this.error;
            if (ex != null) {
                // When error is null, run sends onComplete; so onComplete and onError share this
                // one task.
                this.error = null;
                this.downstream.onError(ex);
            } else {
                this.downstream.onComplete();
            }

        }

        @Override
        public final void onComplete() {
            // Schedules the same run as onError; with error still null, run sends onComplete.
            JobUtils.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void dispose() {
            JobUtils.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return JobUtils.isDisposed(this.get());
        }
    }
}
