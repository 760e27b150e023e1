/*
 * Chooses one ServiceProvider at class load: ServiceProviderApi24 on API 24 and above, ImageUtils
 * below that.
 */
package unnamed;

import android.os.Build;

public final class PointerIconProvider {
    public static final ServiceProvider IMPL;

    static {
        IMPL = Build.VERSION.SDK_INT >= 24 ? new ServiceProviderApi24() : new ImageUtils();
    }
}
