package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose text children check, when they draw, whether they overlap its anchor view.
 */
public class OverlayParent extends FrameLayout {
    public View anchorView;

    public OverlayParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
