/*
 * Shares a static composition local whose default factory returns null, so reading it without a
 * provider gives null.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LazyHolder {
    public static final ProvidableCompositionLocal instanceProvider = CompositionLocalKt.staticCompositionLocalOf(NullProvider.INSTANCE);
}
