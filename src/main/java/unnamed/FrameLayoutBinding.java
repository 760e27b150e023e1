/*
 * Abstract data-binding class holding its FrameLayout root; the 0 passed to ViewDataBinding is its
 * local field count, and DEFAULT_VALUE is fixed at 0.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout root;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameLayoutBinding(Object bindingComponent, View view, FrameLayout root) {
        super(bindingComponent, view, 0);
        this.root = root;
    }
}
