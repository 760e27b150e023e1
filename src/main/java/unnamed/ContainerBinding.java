/*
 * Data binding for a layout that binds no variables and has a ConstraintLayout root. setVariable
 * accepts any id by returning true, field changes are ignored, and executeBindings only clears the
 * dirty flags. The constructor maps one view, tags the root view with this binding and schedules a
 * first rebind through invalidateAll().
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

public final class ContainerBinding extends ContainerBaseBinding {
    /**
     * A nonzero value means a rebind is pending. It is read and written only under the instance
     * lock.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean active = dirtyFlags != 0;
            return active;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        return true;
    }

    public ContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        // -1 leaves bindings pending until the first executeBindings(), and invalidateAll() sets 1 again.
        this.dirtyFlags = -1;
        // mapBindings returns one view, and index 0 is the root ConstraintLayout.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No views are updated here. Clearing the flags makes hasPendingBindings() return
            // false until the next invalidateAll().
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
