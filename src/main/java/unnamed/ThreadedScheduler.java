/*
 * Event loop base that provides a background thread and hands delayed tasks to
 * FallbackExecutor.INSTANCE.
 */
package unnamed;

public abstract class ThreadedScheduler extends EventLoopBase {
    public abstract Thread getBackgroundThread();

    public void scheduleRunnable(long delayMills, DelayedEventLoop.DelayedTask runnable) {
        FallbackExecutor.INSTANCE.schedule(delayMills, runnable);
    }
}
