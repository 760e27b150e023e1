package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/activity_settings.xml, whose views are only laid out and not bound.
 */
public abstract class BaseSettingsFooterBinding extends ViewDataBinding {

    protected BaseSettingsFooterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
