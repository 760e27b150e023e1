/*
 * One static executor shared by all callers, built from ThreadPools when the class loads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class GacExecutors {
    public static final ExecutorService EXECUTOR = ThreadPools.INSTANCE.createPool(2, new NamedThreadFactory("GAC_Executor"));
}
