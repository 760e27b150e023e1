/*
 * Passes the fallback line-spacing flag straight to a StaticLayout.Builder; that builder method
 * needs API level 28.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutHelper {
    public static final void setLineSpacingFromFallbacks(StaticLayout.Builder receiver, boolean useLineSpacingFromFallbacks) {
        receiver.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
