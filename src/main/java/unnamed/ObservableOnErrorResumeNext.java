/*
 * Passes the source's events downstream and, on the first error, switches to a fallback Publisher
 * chosen by resumeFunction. One ResumeSubscriber listens to both the source and the fallback. Its
 * arbiter is handed downstream once and takes in each new upstream handle, so downstream disposal
 * reaches whichever upstream is active.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObservableOnErrorResumeNext<T> extends ObservableMap<T, T> {
	public final Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction;

	public ObservableOnErrorResumeNext(Publisher<T> source, Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction) {
		super(source);
		this.resumeFunction = resumeFunction;
	}

	@Override
	public final void subscribeActual(Observer2<? super T> observer) {
		ResumeSubscriber<T> parent = new ResumeSubscriber<>(observer, resumeFunction);
		// Downstream gets the arbiter before the source is subscribed, so it holds a handle before
		// any event arrives.
		observer.onSubscribe(parent.arbiter);
		source.subscribe(parent);
	}

	public static final class ResumeSubscriber<T> implements Observer2<T> {
		public boolean done;

		public boolean finished;

		public final Observer2<? super T> downstream;
		public final Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction;

		public final SequentialDisposable arbiter;

		public ResumeSubscriber(Observer2<? super T> actual, Function1<? super Throwable, ? extends Publisher<? extends T>> resumeFunction) {
			this.downstream = actual;
			this.resumeFunction = resumeFunction;
			this.arbiter = new SequentialDisposable();
		}

		@Override
		public final void onSubscribe(Disposable s) {
			DisposableSlot.replace(arbiter, s);
		}

		@Override
		public final void onNext(T t) {
			if (finished) {
				return;
			}
			downstream.onNext(t);
		}

		@Override
		public final void onError(Throwable t) {
			// done without finished means the fallback is already running, so its error goes
			// straight downstream and only one resume ever happens; an error after completion goes
			// to RxJavaPlugins.
			if (done) {
				if (finished) {
					RxJavaPlugins.onError(t);
				} else {
					downstream.onError(t);
				}
				return;
			}
			done = true;

			Publisher<? extends T> p;

			try {
				// A throwing resume function reports both errors in a CompositeException, and a
				// null result becomes a NullPointerException caused by the original error.
				p = resumeFunction.invoke(t);
			} catch (Throwable e) {
				CoroutineHelpers.throwIfFatal(e);
				downstream.onError(new CompositeException(t, e));
				return;
			}

			if (p == null) {
				NullPointerException npe = new NullPointerException("Observable is null");
				npe.initCause(t);
				downstream.onError(npe);
				return;
			}

			p.subscribe(this);
		}

		@Override
		public final void onComplete() {
			if (finished) {
				return;
			}
			finished = true;
			done = true;
			downstream.onComplete();
		}
	}
}
