/*
 * Singleton zero-argument lambda that returns AppSession.getInstance().config, reading it again on
 * each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalConfigProvider extends Lambda implements Function0 {

    public static final GlobalConfigProvider INSTANCE = new GlobalConfigProvider();

    public GlobalConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppSession.getInstance().config;
    }
}
