package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

public final class SlotTimePickerBinding extends SlotTimePickerBindingBase {
    /**
     * Maps the time picker's view id to index 1 of the bound views array.
     */
    public static final SparseIntArray timePickerIdMap;
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work until executeBindings() writes 0.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        timePickerIdMap = sparseIntArray;
        sparseIntArray.put(R.id.slotTimePickerTp, 1);
    }

    public SlotTimePickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, timePickerIdMap));
    }

    // Receives the views mapped once from the layout so they can be passed to super.
    private SlotTimePickerBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Index 0 is the root ConstraintLayout, index 1 the TimePicker; both casts rely on the id
        // map above.
        super(bindingComponent, view, (TimePicker) boundViews[1]);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag value counts as pending.
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly one pending flag before calling requestRebind().
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean c0(Object obj) {
        return true;
    }
}
