/*
 * Data binding for a view holding one ZTextView with nothing bound to it. invalidateAll sets a
 * single dirty bit, executeBindings clears it without updating any view, setVariable accepts every
 * id and onFieldChange ignores every change.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;

public final class SessionCardBinding extends SocialProfileSpinnerDropDownBinding {
    /**
     * Starts with every bit dirty; the constructor's invalidateAll() then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SessionCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 1 view under the root; entry 0 becomes textView. Its tag is cleared
        // next, and the root is tagged with this binding under R.id.dataBinding.
        super(bindingComponent, view, (ZTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags holds this object's lock.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id, though nothing is stored.
        return true;
    }
}
