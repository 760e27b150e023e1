/*
 * Runnable that delegates to the runnable it wraps, giving SequentialExecutor a distinct object to
 * queue and later remove.
 */
package unnamed;

public final class SequentialTask implements Runnable {
    public final Runnable runnable;

    public SequentialTask(Runnable runnable2) {
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
