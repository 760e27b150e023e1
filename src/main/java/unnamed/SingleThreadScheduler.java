/*
 * A scheduled executor with one core thread whose rejected tasks are dropped by DiscardPolicy.
 * InstanceHolder gives a shared instance, created when that holder class is first used.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {
    public static final int ZERO = 0;

    public static final class InstanceHolder {
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();
    }

    public SingleThreadScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
