/*
 * Observable operator that passes every upstream event through unchanged and runs a side-effect
 * consumer for each item. subscribeActual gives each new observer its own DoOnNextObserver and
 * subscribes it to the source. That observer forwards onSubscribe, items, errors and completion
 * downstream, and sends dispose and isDisposed to the upstream.
 */
package unnamed;

public final class DoOnNextObservable<T> extends ObservableWithUpstream<T, T> {
    public final Consumer<? super T> onNext;

    public static final class DoOnNextObserver<T> implements Observer<T>, Disposable {
        public Disposable upstream;
        public final Observer<? super T> downstream;
        public final Consumer<? super T> onNext;

        public DoOnNextObserver(Observer<? super T> observer, Consumer<? super T> consumer) {
            this.downstream = observer;
            this.onNext = consumer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream is stored, and this observer announced downstream, only when
            // JobUtils.validate accepts the pair.
            if (JobUtils.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
            try {
                this.onNext.accept(t);
            } catch (Throwable th) {
                CoroutineHelpers.handleError(th);
                ErrorHandler.report(th);
            }
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public DoOnNextObservable(ObservableSource<T> observableSource, Consumer<? super T> consumer) {
        super(observableSource);
        this.onNext = consumer;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObservableSource<T> observableSource = this.source;
        DoOnNextObserver doOnNextObserver = new DoOnNextObserver(observer, this.onNext);
        observableSource.subscribe(doOnNextObserver);
    }
}
