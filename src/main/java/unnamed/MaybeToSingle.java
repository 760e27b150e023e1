/*
 * Adapts a Maybe source to a Single. A value becomes onSuccess, an error passes through, and
 * completing without a value becomes a NoSuchElementException error. The inner observer subscribes
 * upstream and is also the Disposable handed downstream, so downstream disposal reaches the
 * source.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MaybeToSingle<T> extends Single<T> {
    public final MaybeSource<T> source;

    public MaybeToSingle(MaybeSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new MaybeToSingleObserver<>(observer));
    }
    public static final class MaybeToSingleObserver<T> implements MaybeObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public Disposable upstream;

        public MaybeToSingleObserver(SingleObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void onComplete() {
            // Each terminal event first swaps in DISPOSED, so isDisposed reports true once the
            // single has finished.
            this.upstream = JobUtils.DISPOSED;
            this.downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.upstream = JobUtils.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onError(Throwable th) {
            this.upstream = JobUtils.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only a disposable that validate accepts is stored, and only then does downstream
            // receive this observer as its handle.
            if (JobUtils.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            this.upstream = JobUtils.DISPOSED;
            this.downstream.onSuccess(t);
        }
    }
}
