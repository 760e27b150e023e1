/*
 * Picks the SDK strategy once, at construction: Api28Strategy on API 28 and newer, LegacyStrategy
 * below that.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelSelector {
    public final SdkStrategy strategy;

    public ApiLevelSelector() {
        this.strategy = Build.VERSION.SDK_INT >= 28 ? new Api28Strategy() : new LegacyStrategy();
    }
}
