/*
 * Finds the list, toolbar and version label once, when built. There are no bound variables or
 * expressions, so the screen's code fills these views directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_app_settings.xml: the views the code reaches by id.
 */
public class ActivityAppSettingsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView versionText;

    public ActivityAppSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange below never has a change to report.
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.versionText = root.findViewById(R.id.version_text);
        // The root's plain tag is cleared before this binding is stored on it for later lookup.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Nothing to write, because every view is filled by the screen's code.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings finds no work.
     */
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
