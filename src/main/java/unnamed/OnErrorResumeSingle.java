/*
 * Single that subscribes a ResumeObserver to source, passing the subscription and success straight
 * through and turning an error into a value from fallback. If fallback throws, downstream gets a
 * CompositeException of the original error and the new one. If there is no fallback or it returns
 * null, downstream gets a NullPointerException whose cause is the original error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class OnErrorResumeSingle<T> extends Single<T> {
    public final Function1<? super Throwable, ? extends T> fallback;
    public final SingleSource<? extends T> source;

    public final class ResumeObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public ResumeObserver(SingleObserver<? super T> singleObserver) {
            this.downstream = singleObserver;
        }

        @Override
        public final void onError(Throwable th) {
            Object objInvoke;
            Function1<? super Throwable, ? extends T> function12 = OnErrorResumeSingle.this.fallback;
            if (function12 != null) {
                try {
                    objInvoke = function12.invoke(th);
                } catch (Throwable th2) {
                    CoroutineHelpers.throwIfFatal(th2);
                    // The original error comes first in the composite and the fallback's failure
                    // second.
                    this.downstream.onError(new CompositeException(th, th2));
                    return;
                }
            } else {
                // With no fallback, objInvoke stays null, which leads to the NullPointerException
                // below.
                Objects.requireNonNull(OnErrorResumeSingle.this);
                objInvoke = null;
            }
            if (objInvoke == null) {
                NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                nullPointerException.initCause(th);
                this.downstream.onError(nullPointerException);
                return;
            }
            // The cast is unchecked, so the fallback's value reaches downstream exactly as
            // produced.
            this.downstream.onSuccess((T) objInvoke);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }
    }

    public OnErrorResumeSingle(SingleSource<? extends T> singleSource, Function1<? super Throwable, ? extends T> function12) {
        this.source = singleSource;
        this.fallback = function12;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        // Each subscription creates a fresh ResumeObserver bound to that subscriber.
        this.source.subscribe(new ResumeObserver(singleObserver));
    }
}
