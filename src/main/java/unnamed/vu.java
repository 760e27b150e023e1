/*
 * Base for a subscriber that sits between an upstream subscription and a downstream k86, and also
 * presents the upstream queue to downstream. f keeps the subscription only when r86.e accepts it,
 * keeps it as a queue when it is one, and then passes itself downstream. Requests and cancel go
 * straight upstream, and offer always throws. Completion and error are forwarded at most once,
 * guarded by s; a later error goes to yc5.b instead.
 */
package unnamed;

public abstract class vu<T, R> implements a32<T>, fy4<R> {
    public boolean s;
    public final k86<? super R> p;
    public fy4<T> r;
    public int t;
    public o86 q;

    public vu(k86<? super R> downstream) {
        this.p = downstream;
    }

    @Override
    public void a() {
        if (this.s) {
            return;
        }
        this.s = true;
        this.p.a();
    }

    @Override
    public void clear() {
        this.r.clear();
    }

    public final void c(Throwable th) {
        CoroutineHelpers.z0(th);
        this.q.cancel();
        b(th);
    }

    @Override
    public final boolean isEmpty() {
        return this.r.isEmpty();
    }

    @Override
    public final void f(o86 subscription) {
        if (r86.e(this.q, subscription)) {
            this.q = subscription;
            if (subscription instanceof fy4) {
                this.r = (fy4) subscription;
            }
            this.p.f(this);
        }
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void k(long n) {
        this.q.k(n);
    }

    public final int d(int requestedMode) {
        fy4<T> queue = this.r;
        // Returns 0 when there is no upstream queue or when bit 4 is set in the requested mode.
        // Otherwise a nonzero answer from the queue is stored in t.
        if (queue == null || (requestedMode & 4) != 0) {
            return 0;
        }
        int i = queue.i(requestedMode);
        if (i != 0) {
            this.t = i;
        }
        return i;
    }

    @Override
    public final void cancel() {
        this.q.cancel();
    }

    @Override
    public void b(Throwable th) {
        if (this.s) {
            yc5.b(th);
            return;
        }
        this.s = true;
        this.p.b(th);
    }
}
