/*
 * A stateless no-argument Kotlin function whose invoke always returns null; its shared INSTANCE
 * serves as a default supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullProviderFunction extends Lambda implements Function0 {
    public static final NullProviderFunction INSTANCE = new NullProviderFunction();

    public NullProviderFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
