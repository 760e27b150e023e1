/*
 * Holds the receiving flag and, on invoke, returns the onIceConnectionReceivingChange log line,
 * which prints the flag as true or false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IceReceivingChangeLog extends Lambda implements Function0 {
    public final boolean receiving;

    public IceReceivingChangeLog(boolean receiving) {
        super(0);
        this.receiving = receiving;
    }

    @Override
    public final Object invoke() {
        return "onIceConnectionReceivingChange:: receiving=" + receiving;
    }
}
