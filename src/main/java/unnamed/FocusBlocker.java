/*
 * Focus-property modifier node that, whenever focus properties are applied, reads the
 * FocusDirectionState provided under LocalProviders.FOCUS_LOCAL and sets canFocus from its mode.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;

public final class FocusBlocker extends Modifier.Node implements ScopedCallback, FocusPropertiesModifier {
    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        // Not focusable while the current mode is 1.
        focusProperties.setCanFocus(!(((FocusDirectionState) LocalValues.current(this, LocalProviders.FOCUS_LOCAL)).getMode() == 1));
    }
}
