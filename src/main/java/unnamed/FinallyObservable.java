/*
 * Wraps a source so that a given action runs after a subscriber's stream ends, whether by
 * completion, error or disposal. subscribeActual wraps each incoming observer in a
 * FinallyObserver, which forwards events downstream and then triggers the action. Each
 * subscription gets its own wrapper, so the once-only guard is per subscriber, not shared.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FinallyObservable extends Completable {
    public final ObservableSource source;
    public final Action onFinally;

    public FinallyObservable(ObservableSource observableSource, Action action) {
        this.source = observableSource;
        this.onFinally = action;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.source.subscribe(new FinallyObserver(observer, this.onFinally));
    }

    /**
     * Extends AtomicInteger so the object itself is the once-flag: 0 until the action has been
     * claimed, 1 after.
     */
    public static final class FinallyObserver extends AtomicInteger implements Observer, Disposable {
        public Disposable upstream;
        public final Observer downstream;
        public final Action onFinally;

        public FinallyObserver(Observer observer, Action action) {
            this.downstream = observer;
            this.onFinally = action;
        }

        @Override
        public final void onComplete() {
            // Downstream hears the terminal event before the action runs, so the action's effects
            // always follow it.
            this.downstream.onComplete();
            runFinally();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
            runFinally();
        }

        @Override
        public final void onSubscribe(Disposable s) {
            // Only the first valid upstream is kept. Downstream receives this wrapper rather than
            // the upstream, so a downstream dispose also triggers the action.
            if (JobUtils.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        // Runs the action at most once, whichever of completion, error or dispose comes first.
        public final void runFinally() {
            if (compareAndSet(0, 1)) {
                try {
                    this.onFinally.run();
                } catch (Throwable th) {
                    // Fatal errors are rethrown; any other failure goes to the global plugin
                    // handler, because the stream has already ended and cannot carry it.
                    CoroutineHelpers.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            runFinally();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
