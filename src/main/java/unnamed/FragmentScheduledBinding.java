/*
 * Exposes five views of the fragment_scheduled layout, each found by id in the constructor: two
 * recycler views, two constraint layouts and one plain view. The binding carries no variables or
 * observed fields, so showing, hiding and filling these views is left to the caller, and the
 * binding methods below are empty.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_scheduled.xml: the views the code reaches by id.
 */
public class FragmentScheduledBinding extends ViewDataBinding {
    public final RecyclerView fragmentScheduledCompletedRv;
    public final ConstraintLayout fragmentScheduledCompletedView;
    /**
     * This field is typed only as View, so callers that need more than visibility or layout
     * changes must cast it.
     */
    public final View fragmentScheduledEmptyLayout;
    public final RecyclerView fragmentScheduledUpcomingRv;
    public final ConstraintLayout fragmentScheduledUpcomingView;

    public FragmentScheduledBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.fragmentScheduledCompletedRv = root.findViewById(R.id.fragment_scheduled_completed_rv);
        this.fragmentScheduledCompletedView = root.findViewById(R.id.fragment_scheduled_completed_view);
        this.fragmentScheduledEmptyLayout = root.findViewById(R.id.fragment_scheduled_empty_layout);
        this.fragmentScheduledUpcomingRv = root.findViewById(R.id.fragment_scheduled_upcoming_rv);
        this.fragmentScheduledUpcomingView = root.findViewById(R.id.fragment_scheduled_upcoming_view);
        // The plain tag is cleared ahead of setRootTag, which keeps the stored binding intact.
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
