/*
 * Zero-argument function that returns the same ErrorListener it was built with every time it is
 * invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Function0 {
    public final ErrorListener source;

    public ValueSupplier(ErrorListener functionTarget) {
        super(0);
        this.source = functionTarget;
    }

    @Override
    public final Object invoke() {
        return this.source;
    }
}
