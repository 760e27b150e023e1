/*
 * Wraps a Subscriber so that signals from several threads reach it one at a time. The first caller
 * to claim the lock sets emitting and calls downstream directly. Callers arriving meanwhile add
 * their item or completion to an AppendOnlyBuffer queue. After its own onNext, the emitting thread
 * drains the queue until it finds it null or meets a terminal signal. done is read without the
 * lock as a fast exit and again under it, and request and cancel go straight to upstream.
 */
package unnamed;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;

    /**
     * Assigned in onSubscribe; request and cancel need that to have happened first.
     */
    public Subscription upstream;

    /**
     * Guarded by this object's lock; true while a thread owns delivery to downstream.
     */
    public boolean emitting;
    /**
     * Stays null until a signal arrives while another thread is emitting, and is reset to null
     * each time the drain takes it.
     */
    public AppendOnlyBuffer<Object> queue;
    /**
     * Volatile so that the checks made without the lock see updates made under it.
     */
    public volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only when validate accepts s is it stored and this wrapper passed downstream, so
        // downstream's request and cancel pass through here.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null item cancels upstream and is reported as an error through the same onError path.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Checked again because another thread may have set done between the unlocked check
            // and acquiring the lock.
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued for that thread's drain loop and
            // this call returns without waiting.
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<>();
                    queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Called outside the lock so that other producers only block long enough to enqueue.
        downstream.onNext(t);

        boolean terminated;
        do {
            AppendOnlyBuffer<Object> q;

            // The queue is swapped out under the lock. When nothing is pending, emitting is
            // cleared here, which releases ownership for the next caller.
            synchronized (this) {
                q = queue;
                terminated = false;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            Subscriber<? super T> a = downstream;
            // Each array holds four values and links to the next array in its last slot
            Object[] head = q.buffer;
            outer:
            while (head != null) {
                for (int i = 0; i < 4; i++) {
                    Object o = head[i];
                    // A null slot marks the end of the entries written so far in the last array.
                    if (o == null) {
                        break;
                    }
                    // A terminal signal ends both the array walk and the outer do-while.
                    if (o == NotificationLite.COMPLETE) {
                        a.onComplete();
                        terminated = true;
                        break outer;
                    } else if (o instanceof NotificationLite.ErrorNotification) {
                        a.onError(((NotificationLite.ErrorNotification) o).e);
                        terminated = true;
                        break outer;
                    } else if (o instanceof NotificationLite.SubscriptionNotification) {
                        a.onSubscribe(null);
                    } else {
                        a.onNext((T) o);
                    }
                }
                head = (Object[]) head[4];
            }
        } while (!terminated);
    }

    @Override
    public void onError(Throwable t) {
        // Once done, errors go to RxJavaPlugins.onError instead of downstream.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                reportError = false;
                // While another thread emits, done is set at once so later onNext and onComplete
                // calls return early, and the error is placed in the queue.
                if (emitting) {
                    done = true;

                    AppendOnlyBuffer<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyBuffer<>();
                        queue = q;
                    }
                    Object err = new NotificationLite.ErrorNotification(t);

                    q.buffer[0] = err;

                    return;
                }

                // No one is emitting, so this call claims delivery under the lock and then calls
                // downstream outside it.
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // While another thread emits, completion is queued for that thread's drain loop; done
            // stays false on this path.
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<>();
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
            // Setting done before releasing the lock makes later signals return at their first
            // check.
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        // Demand is forwarded unchanged.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
