/*
 * Holds the three views of one settings row, found by id under the row's root in the constructor.
 * Nothing is bound from variables: the binding overrides do nothing or return false, so callers
 * fill the views themselves.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/app_settings_item.xml: the views the code reaches by id.
 */
public class AppSettingsItemBinding extends ViewDataBinding {
    public final View container;
    public final ImageView icon;
    public final TextView title;

    public AppSettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        // The root's tag is cleared and then set to this binding, so the binding can be found
        // again from the root view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
