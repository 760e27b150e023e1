package unnamed;

/**
 * Coroutine that resumes its continuation in the caller's context and restores the thread
 * context that was saved while it was started.
 */
public final class UndispatchedCoroutine<T> extends zg5<T> {

    /**
     * Context and value to restore once the coroutine resumes; set only when the thread
     * context had to be updated.
     */
    public final ThreadLocal<tf4<wt0, Object>> threadContextHolder = new ThreadLocal<>();

    /**
     * Stays true once set; nothing shown resets it, so m0 checks the thread local on every resume.
     */
    private volatile boolean threadLocalIsSet;

    public UndispatchedCoroutine(final wt0 context, final qr0<? super T> uCont) {
        super(context.d(ru6.p) == null ? context.C0(ru6.p) : context, uCont);
        // The thread context is captured only when the continuation's ur0.a.p element is not a
        // zt0. It is updated and restored at once, and the returned value is kept for m0.
        if (!(uCont.getContext().d(ur0.a.p) instanceof zt0)) {
            final Object updateThreadContext = tk6.c(context, null);
            tk6.a(context, updateThreadContext);
            this.saveThreadContext(context, updateThreadContext);
        }
    }

    @Override
    public final void m0(Object state) {
        // Restore the thread context saved when this coroutine was started
        if (threadLocalIsSet) {
            final tf4 pair = threadContextHolder.get();
            if (pair != null) {
                tk6.a((wt0) pair.p, pair.q);
            }
            threadContextHolder.remove();
        }

        Object result = zh4.v(state);
        final qr0<T> uCont = this.s;
        final wt0 context = uCont.getContext();
        UndispatchedCoroutine<?> result2 = null;
        final Object oldValue = tk6.c(context, null);
        // For the tk6.a_4 value, result2 stays null, so the finally block always calls tk6.a.
        if (oldValue != tk6.a_4) {
            result2 = yt0.d(uCont, context, oldValue);
        }

        // Resume the continuation within its own context
        try {
            this.s.resumeWith(result);
        } finally {
            if (result2 == null || result2.canResumeInPlace()) {
                tk6.a(context, oldValue);
            }
        }
    }

    /**
     * Clears the saved thread context and reports whether the caller still has to restore it.
     */
    public final boolean canResumeInPlace() {
        // Returns false only when a context was saved and the holder is already empty. The holder
        // is cleared in every case.
        boolean b = threadLocalIsSet && threadContextHolder.get() == null;
        threadContextHolder.remove();
        return !b;
    }

    public final void saveThreadContext(final wt0 coroutineContext, final Object o) {
        threadLocalIsSet = true;
        threadContextHolder.set(new tf4<>(coroutineContext, o));
    }
}
