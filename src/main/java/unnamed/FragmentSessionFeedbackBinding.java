/*
 * Data binding for a session feedback layout that has no bound variables. The static table gives
 * six view ids their slots in the array that mapBindings fills, and the private constructor passes
 * four of those views to the base class. The dirty flag only records whether a rebind is pending.
 * executeBindings just clears it, since there is nothing to write to views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.ZRecyclerView;

public final class FragmentSessionFeedbackBinding extends FragmentSessionFeedbackBindingBase {
    /**
     * Slot numbers must match the casts in the private constructor: slot 0 is the root, and slots
     * 1 to 6 are the listed views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.fragment_session_feedback_nrv, 1);
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.fragment_session_feedback_list_rv, 2);
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.fragment_session_feedback_close_iv, 3);
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.actionBlockLl, 4);
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.fragment_session_feedback_submit_tv, 5);
        FragmentSessionFeedbackBinding.sViewsWithIds.put(R.id.fragment_session_feedback_cancel_tv, 6);
    }

    public FragmentSessionFeedbackBinding(final DataBindingComponent bindingComponent, final View view) {
        // 7 is the total number of slots, the root plus the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, FragmentSessionFeedbackBinding.sViewsWithIds));
    }
    
    private FragmentSessionFeedbackBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ZTextView)array[6], (ImageView)array[3], (ZRecyclerView)array[2], (ZTextView)array[5]);
        final LinearLayout linearLayout = (LinearLayout)array[4];
        final NestedScrollView nestedScrollView = (NestedScrollView)array[1];
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // The view carries this binding under R.id.dataBinding, after the root's own tag has been
        // cleared.
        view.setTag(R.id.dataBinding, this);
        // Marks bindings as pending and requests a rebind, so executeBindings runs once for the
        // new views.
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, final Object o) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
