/*
 * Turns a publisher of items into a single-value result. It subscribes an observer that holds the
 * one item, emits it on completion, and fails when there are none or more than one.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleFromSequence<T> extends ApiObservable<T> {
    public final Publisher<? extends T> source;

    public SingleFromSequence(Publisher<? extends T> publisher) {
        this.source = publisher;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(new SingleElementObserver<>(singleObserver));
    }

    /**
     * Serves as both the upstream observer and the Disposable handed downstream. The done flag
     * keeps downstream from getting more than one terminal signal.
     */
    public static final class SingleElementObserver<T> implements Observer2<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public boolean done;
        public T value;
        public Disposable upstream;

        public SingleElementObserver(SingleObserver<? super T> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void dispose() {
            // upstream is set only in onSubscribe, so dispose and isDisposed rely on onSubscribe
            // having run first.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                Object obj = this.value;
                this.value = null;
                if (obj == null) {
                    obj = null;
                }
                // Completing with no stored item signals NoSuchElementException instead of
                // success.
                if (obj != null) {
                    this.downstream.onSuccess((T) obj);
                } else {
                    this.downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            // An error after termination goes to the global RxPlugins handler, because downstream
            // has already had its terminal signal.
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                // A second item disposes upstream and fails downstream. Example: A then B fails on
                // B, and any later items are ignored because done is set.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                this.value = t;
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Upstream is stored and this observer forwarded downstream only when the validation
            // accepts the new disposable.
            if (JobUtils.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
