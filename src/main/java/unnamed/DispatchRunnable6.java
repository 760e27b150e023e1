/*
 * Runnable whose run picks one of two actions by kind: kind 0 calls a on the up1 key of the
 * Map.Entry held in first, and any other kind runs the Runnable in second for the me6 in first,
 * recording the current thread in its d field while that Runnable runs.
 */
package unnamed;

import java.util.Map;

public final class DispatchRunnable6 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable6(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((up1) ((Map.Entry) first).getKey()).a();
                break;
            default:
                me6 executor = (me6) first;
                Runnable runnable = (Runnable) second;
                // Stores the running thread in d and passes rq4.j whether d was empty before this
                // call.
                rq4.j(executor.d.getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // On failure d is still cleared and b still called; a failure during that
                    // cleanup is attached to the original throwable as suppressed through
                    // reflection, and the original is rethrown.
                    try {
                        executor.d.set(null);
                        executor.b();
                    } catch (Throwable th2) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception e) {
                        }
                    }
                    throw th;
                }
                // The success path does the same cleanup in the same order: clear d first, then
                // call b.
                executor.d.set(null);
                executor.b();
                break;
        }
    }
}
