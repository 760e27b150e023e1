/*
 * Exposes six views of the fragment_sessions layout, three recycler views and three constraint
 * layouts, each looked up once by id. With no variables and zero observed fields the binding
 * methods do nothing, so filling each list and choosing which layout shows is work for the caller.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_sessions.xml: the views the code reaches by id.
 */
public class FragmentSessionsBinding extends ViewDataBinding {
    public final RecyclerView fragmentSessionsCompletedRv;
    public final ConstraintLayout fragmentSessionsCompletedView;
    public final RecyclerView fragmentSessionsLiveRv;
    public final ConstraintLayout fragmentSessionsLiveView;
    public final RecyclerView fragmentSessionsUpcomingRv;
    public final ConstraintLayout fragmentSessionsUpcomingView;

    public FragmentSessionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Any id missing from the inflated layout leaves its field null, and no error is raised
        // here.
        this.fragmentSessionsCompletedRv = root.findViewById(R.id.fragment_sessions_completed_rv);
        this.fragmentSessionsCompletedView = root.findViewById(R.id.fragment_sessions_completed_view);
        this.fragmentSessionsLiveRv = root.findViewById(R.id.fragment_sessions_live_rv);
        this.fragmentSessionsLiveView = root.findViewById(R.id.fragment_sessions_live_view);
        this.fragmentSessionsUpcomingRv = root.findViewById(R.id.fragment_sessions_upcoming_rv);
        this.fragmentSessionsUpcomingView = root.findViewById(R.id.fragment_sessions_upcoming_view);
        // Clearing the plain tag comes before setRootTag, so the binding that call stores on the
        // root is not erased.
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
