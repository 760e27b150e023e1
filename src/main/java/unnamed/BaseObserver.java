/*
 * Base for an operator that sits between an upstream Disposable and a downstream Observer2,
 * handing itself downstream as both the Disposable and the queue. onSubscribe has to run first: it
 * stores upstream and, when upstream is also a StateHolder, keeps it as queue, which clear,
 * isEmpty and requestUpstreamFusion then use. The done flag lets only the first terminal event
 * reach downstream.
 */
package unnamed;

public abstract class BaseObserver<T, R> implements Observer2<T>, StateHolder<R> {
    public final Observer2<? super R> downstream;
    public StateHolder<T> queue;
    public boolean done;
    public Disposable upstream;
    public int fusionMode;

    public BaseObserver(Observer2<? super R> observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A rejected subscription returns without touching upstream, queue or downstream.
        if (!JobUtils.validate(this.upstream, disposable)) {
            return;
        }
        this.upstream = disposable;
        if (disposable instanceof StateHolder) {
            this.queue = (StateHolder) disposable;
        }
        this.downstream.onSubscribe(this);
    }

    /**
     * Upstream is disposed before onError runs, so a subclass overriding onError sees a source
     * that is already cancelled.
     */
    public final void fail(Throwable th) {
        CoroutineHelpers.throwIfFatal(th);
        this.upstream.dispose();
        onError(th);
    }

    // Passes the fusion request on to the upstream queue unless bit 4 is set.
    public final int requestUpstreamFusion(int i) {
        StateHolder<T> r = this.queue;
        if (r != null && (i & 4) == 0) {
            int iRequestFusion = r.requestFusion(i);
            if (iRequestFusion != 0) {
                // A granted mode is remembered in fusionMode; a result of 0 means the request was
                // refused and leaves fusionMode unchanged.
                this.fusionMode = iRequestFusion;
            }
            return iRequestFusion;
        }
        return 0;
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            // An error arriving after termination goes to RxPlugins.onError rather than
            // downstream.
            RxPlugins.onError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R r) {
        // Adding through this queue view always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
