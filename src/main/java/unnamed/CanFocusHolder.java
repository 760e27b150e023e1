/*
 * Keeps one focus flag in a static field, so a value set through any instance is the value every
 * instance reads.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;

public final class CanFocusHolder implements FocusProperties {
	public static final CanFocusHolder INSTANCE = new CanFocusHolder();
	
	public static Boolean canFocus;
	
	@Override
	public boolean getCanFocus() {
		Boolean b = canFocus;
		if (b != null) {
			return b;
		} else {
			// Reading before any setCanFocus call fails instead of falling back to a default.
			throw new IllegalStateException("canFocus is read before it is written".toString());
		}
	}
	
	@Override
	public void setCanFocus(boolean value) {
		canFocus = value;
	}
}
