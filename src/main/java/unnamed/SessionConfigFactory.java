/*
 * No-argument lambda that builds a new Product with the code "BS" each time it is invoked;
 * WmsClient wraps it in a lazy value, so it builds one there.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionConfigFactory extends Lambda implements Function0 {
    public static final SessionConfigFactory INSTANCE = new SessionConfigFactory();

    public SessionConfigFactory() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return new Product("BS");
    }
}
