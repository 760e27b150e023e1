/*
 * Subscribes to the source on a Scheduler worker and forwards each signal straight to the
 * downstream subscriber. subscribeActual first hands the ObserveOnSubscriber to downstream as its
 * subscription, then schedules it; its run records the worker thread and subscribes upstream.
 * Requests made before the upstream subscription arrives are summed in requested and forwarded
 * once it does. requestUpstream sends them either directly or through a RequestTask on the worker.
 * Terminal signals and cancel dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnOperator<T> extends UpstreamOperator<T, T> {
    public final Scheduler scheduler;
    public final boolean delayError;

    public ObserveOnOperator(Flowable<T> source, Scheduler scheduler, boolean delayError) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        Scheduler.Worker worker = scheduler.createWorker();
        ObserveOnSubscriber<T> observeOnSubscriber = new ObserveOnSubscriber<>(s, worker, source, delayError);
        s.onSubscribe(observeOnSubscriber);
        worker.schedule(observeOnSubscriber);
    }

    /**
     * The inherited Thread reference holds the worker thread that made the upstream subscription.
     */
    public static final class ObserveOnSubscriber<T> extends AtomicReference<Thread> implements FlowSubscriber<T>, Subscription,
            Runnable {
        public Publisher<T> source;
        public final Subscriber<? super T> downstream;
        public final AtomicReference<Subscription> upstream;
        public final AtomicLong requested;
        public final Scheduler.Worker worker;

        public final boolean requestOnCallerThread;

        public ObserveOnSubscriber(Subscriber<? super T> downstream, Scheduler.Worker worker, Publisher<T> source, boolean delayError) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<>();
            this.requested = new AtomicLong();
            // delayError is inverted: without it, requests go to upstream on whichever thread
            // calls request.
            this.requestOnCallerThread = !delayError;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(upstream, s)) {
                // Takes and clears the pending amount so it is forwarded at most once; for
                // example, earlier downstream requests totalling 5 reach upstream here as a single
                // request(5).
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Subscription s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    BackpressureHelper.addRequested(requested, n);
                    // Re-checks upstream after the add, in case onSubscribe stored it between the
                    // first read and the add. The getAndSet(0) here and in onSubscribe keeps the
                    // same amount from being forwarded twice.
                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        public final void requestUpstream(long n, Subscription s) {
            // With delayError, requests from any thread other than the worker's are moved onto the
            // worker.
            if (requestOnCallerThread || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new RequestTask(s, n));
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void run() {
            // The thread is recorded before subscribing, so requests made on this thread during
            // subscribe go out directly.
            lazySet(Thread.currentThread());
            Publisher<T> p = source;
            // Clearing source means the subscriber no longer references the publisher after
            // subscribing.
            source = null;
            p.subscribe(this);
        }

        public static final class RequestTask implements Runnable {
            public final Subscription upstream;
            public final long amount;

            public RequestTask(Subscription upstream, long amount) {
                this.upstream = upstream;
                this.amount = amount;
            }

            @Override
            public void run() {
                upstream.request(amount);
            }
        }
    }
}
