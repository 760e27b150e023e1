/*
 * Data binding for a poll option row. It maps the option text, progress bar and percentage text to
 * slots 1 to 3, with the root layout in slot 0, and hands them to the parent binding. It binds no
 * data, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;

public final class PollOptionBinding extends SessionStatusBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reports pending work before its first
     * execution.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.item_poll_progress_poll_option_tv, 1);
        viewIdMap.put(R.id.item_poll_progress_poll_progress_pb, 2);
        viewIdMap.put(R.id.item_poll_progress_poll_percentage_tv, 3);
    }

    public PollOptionBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private PollOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ZTextView) bindings[1], (ZTextView) bindings[3], (ProgressBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; executeBindings resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
