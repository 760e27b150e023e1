/*
 * A zero-argument function that always returns null; super(0) declares its arity and one shared
 * instance is enough.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements Function0 {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
