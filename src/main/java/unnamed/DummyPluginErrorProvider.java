/*
 * A zero-argument function whose single shared instance returns the fixed string
 * "INIT_DUMMY_PLUGIN_ERROR" each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DummyPluginErrorProvider extends Lambda implements Function0 {
    public static final DummyPluginErrorProvider INSTANCE = new DummyPluginErrorProvider();

    public DummyPluginErrorProvider() {
        super(0);
    }

    public final Object invoke() {
        return "INIT_DUMMY_PLUGIN_ERROR";
    }
}
