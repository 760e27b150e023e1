package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a plain container layout, which has no views of its own to reach.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {

    protected ContainerBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
