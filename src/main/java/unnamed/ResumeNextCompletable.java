/*
 * Completable that runs source and, on its first error, asks errorMapper for a fallback source and
 * continues with that. Completion is passed straight downstream. One ResumeNextObserver serves
 * both sources and is also handed downstream as its Disposable, so disposing it reaches whichever
 * upstream is current.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResumeNextCompletable extends Completable {
    public final CompletableSource source;
    public final Function<? super Throwable, ? extends CompletableSource> errorMapper;

    public static final class ResumeNextObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        /**
         * False until the first error; after that, errors bypass the mapper. If source fails with
         * A and the fallback fails with B, the mapper sees only A and downstream receives B.
         */
        public boolean done;
        public final CompletableObserver downstream;
        public final Function<? super Throwable, ? extends CompletableSource> errorMapper;

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // replaced rather than set once: the fallback source subscribes this observer again
            DisposableHelper.replace(this, disposable);
        }

        public ResumeNextObserver(CompletableObserver observer, Function<? super Throwable, ? extends CompletableSource> function) {
            this.downstream = observer;
            this.errorMapper = function;
        }

        @Override
        public final void onError(Throwable th) {
            if (this.done) {
                this.downstream.onError(th);
                return;
            }
            this.done = true;
            CompletableSource next;
            try {
                Object apply = this.errorMapper.apply(th);
                // A null fallback throws NullPointerException here, and the catch below reports it
                // like any other mapper failure.
                Objects.requireNonNull(apply, "The errorMapper returned a null CompletableSource");
                next = (CompletableSource) apply;
            } catch (Throwable th2) {
                CoroutineHelpers.throwIfFatal(th2);
                // Downstream gets the original error and the mapping failure together, and no
                // fallback is subscribed.
                this.downstream.onError(new CompositeException(th, th2));
                return;
            }
            next.subscribe(this);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }

    public ResumeNextCompletable(CompletableSource completableSource, Function<? super Throwable, ? extends CompletableSource> function) {
        this.source = completableSource;
        this.errorMapper = function;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        ResumeNextObserver resumeNextObserver = new ResumeNextObserver(observer, this.errorMapper);
        // Downstream receives the disposable before source is subscribed, so it can dispose before
        // any event arrives.
        observer.onSubscribe(resumeNextObserver);
        this.source.subscribe(resumeNextObserver);
    }
}
