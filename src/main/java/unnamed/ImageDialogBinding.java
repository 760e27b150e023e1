/*
 * Inflates the image dialog layout through DataBindingUtil and wraps its root in a binding that
 * keeps no views or variables; the root is tagged with the binding, and each update hook does
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/image_dialog.xml: the views the code reaches by id.
 */
public class ImageDialogBinding extends ViewDataBinding {
    public ImageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * With attachToParent true the inflated root is added to parent; parent also supplies the
     * layout params that the root's XML layout attributes resolve against.
     */
    public static ImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.image_dialog, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a view
     * tree itself.
     */
    public static ImageDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_dialog, null, false);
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
