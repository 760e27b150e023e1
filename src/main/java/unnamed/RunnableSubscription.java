/*
 * Completable that runs its action once for each subscriber. The subscriber gets its disposable
 * before the action runs. Completion or an error is reported only if it has not been disposed in
 * the meantime; an error after disposal goes to ErrorReporter instead.
 */
package unnamed;

public final class RunnableSubscription extends Completable {
    public final Action action;

    public RunnableSubscription(Action action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        Disposable disposable = CoroutineHelpers.createDisposable();
        observer.onSubscribe(disposable);

        try {
            this.action.run();
        } catch (Throwable e) {
            CoroutineHelpers.logUnexpected(e);
            if (!((TrackedDisposable) disposable).isDisposed()) {
                observer.onError(e);
            } else {
                ErrorReporter.report(e);
            }

            return;
        }

        if (!((TrackedDisposable) disposable).isDisposed()) {
            observer.onComplete();
        }

    }
}
