/*
 * Subscribes to a single-result source on a scheduler thread. subscribeActual hands the downstream
 * a SubscribeOnObserver, schedules that observer's run, which subscribes it to the source, and
 * keeps the scheduled handle in its task slot. Success and error are relayed straight through, so
 * results arrive on whatever thread the source signals from. dispose releases both the upstream
 * disposable and the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends ApiObservable<T> {
    public final ResultSource<? extends T> source;
    public final TaskScheduler scheduler;

    public SubscribeOnObservable(ResultSource<? extends T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        SubscribeOnObserver<T> subscribeObserver = new SubscribeOnObserver<>(observer, this.source);
        // onSubscribe comes before scheduling, so the downstream can dispose even before the
        // source is subscribed.
        observer.onSubscribe(subscribeObserver);
        Disposable scheduled = this.scheduler.scheduleDirect(subscribeObserver);

        // Puts the scheduled handle in the task slot that dispose later clears, so a run that has
        // not started can be cancelled.
        JobUtils.replace(subscribeObserver.task, scheduled);
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements ResultObserver<T>, Disposable, Runnable {
        public final ResultObserver<? super T> downstream;
        public final ResultSource<? extends T> upstream;
        public final DisposableSlot task;

        public SubscribeOnObserver(ResultObserver<? super T> downstream, ResultSource<? extends T> source) {
            this.downstream = downstream;
            this.upstream = source;
            this.task = new DisposableSlot();
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void dispose() {
            JobUtils.dispose(this);
            JobUtils.dispose(this.task);
        }

        @Override
        public final void onSubscribe(Disposable f) {
            // The upstream's disposable is set into this AtomicReference once, and isDisposed
            // reads it back.
            JobUtils.setOnce(this, f);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public final boolean isDisposed() {
            Disposable f = (Disposable)this.get();

            return JobUtils.isDisposed(f);
        }

        @Override
        public final void run() {
            // Runs on the scheduler thread, and it is this call that subscribes to the source.
            this.upstream.subscribe(this);
        }
    }

}
