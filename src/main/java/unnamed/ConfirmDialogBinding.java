/*
 * Holds the confirm dialog's message, yes and no text views, each found once by id when the layout
 * is inflated; the binding declares no variables or observed fields, so callers set text and click
 * handlers on the fields directly and each binding hook does nothing or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/confirm_dialog.xml: a confirmation with its message and the yes and no
 * buttons.
 */
public class ConfirmDialogBinding extends ViewDataBinding {
    public final TextView messageTv;
    public final TextView yesTv;
    public final TextView noTv;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A missing id would leave its field null, since findViewById returns null when nothing
        // matches.
        this.messageTv = root.findViewById(R.id.message_tv);
        this.yesTv = root.findViewById(R.id.yes_tv);
        this.noTv = root.findViewById(R.id.no_tv);
        root.setTag(null);
        setRootTag(root);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConfirmDialogBinding(null, inflater.inflate(R.layout.confirm_dialog, parent, attachToParent));
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the returned binding wraps the layout's own top view.
        return inflate(inflater, null, false);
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
