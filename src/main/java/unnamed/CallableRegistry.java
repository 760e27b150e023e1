/*
 * Holds a required callable name, a coroutine mutex and an empty map, all set once in the
 * constructor and never replaced.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;

import java.util.LinkedHashMap;

public final class CallableRegistry<K, V> {

    public final String callableName;
    public final Mutex lock;
    public final LinkedHashMap entries;

    public CallableRegistry(String callableName) {
        Intrinsics.checkNotNullParameter(callableName, "callableName");
        this.callableName = callableName;
        // The false argument creates the mutex unlocked.
        this.lock = MutexKt.Mutex(false);
        // LinkedHashMap keeps entries in insertion order.
        this.entries = new LinkedHashMap<>();
    }
}
