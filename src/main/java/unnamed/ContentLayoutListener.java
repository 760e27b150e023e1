/*
 * Holds a CompatDelegate for use as a ContentFrameLayout.a callback; no callback methods are
 * defined here.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentLayoutListener implements ContentFrameLayout.a
{
    public final CompatDelegate delegate;
    
    public ContentLayoutListener(final CompatDelegate delegate) {
        this.delegate = delegate;
    }
}
