/*
 * Holds an atomically swapped reference to the latest index-and-job pair, which starts as null,
 * alongside a mutex lock created by MutexFactory.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {
    public final AtomicReference<Snapshot> current = new AtomicReference<>(null);
    public final MutexLock flow = (MutexLock) MutexFactory.create();

    public static final class Snapshot {
        public final int index;
        public final JobHandle value;

        public Snapshot(int index, JobHandle value) {
            this.index = index;
            this.value = value;
        }
    }
}
