/*
 * Binds the progress dialog layout and exposes its message text view; the layout has no variables,
 * so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/progress_dialog.xml: the views the code reaches by id.
 */
public class ProgressDialogBinding extends ViewDataBinding {
    /**
     * Looked up once in the constructor by R.id.message; callers set the shown text through it.
     */
    public final TextView message;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.message = root.findViewById(R.id.message);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places getRoot() wherever it
     * chooses.
     */
    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.progress_dialog, null, false);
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

    /**
     * No variables exist, so any id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
