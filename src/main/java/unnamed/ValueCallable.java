/*
 * Defers a lookup: each call passes source.g to i93.c.a and returns the result. A null source
 * throws NullPointerException.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final av8 source;

    public ValueCallable(av8 source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        av8 helper = this.source;
        Objects.requireNonNull(helper);
        return i93.c.a(helper.g);
    }
}
