/*
 * A no-argument callback that sets its FlagHolder's flag to true on every call and always returns
 * true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EnableFlagAction extends Lambda implements Function0 {
    public final FlagHolder target;

    public EnableFlagAction(FlagHolder flagHolder) {
        // The value 0 passed to super records that the function takes no arguments.
        super(0);
        this.target = flagHolder;
    }

    @Override
    public final Object invoke() {
        this.target.setFlag(true);
        return Boolean.TRUE;
    }
}
