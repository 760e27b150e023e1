/*
 * Binds the completed-event-list layout to two views: an included event list, held as its own
 * EventListBinding, and a progress bar. Two inflate helpers build it from the layout resource. No
 * variables are bound, so each hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_completed_event_list.xml: the views the code reaches by id.
 */
public class FragmentCompletedEventListBinding extends ViewDataBinding {
    public final EventListBinding completedPortalEventList;
    public final ProgressBar progressBar;

    public FragmentCompletedEventListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The included layout's root goes through DataBindingUtil.bind, so its inner views are
        // reached through the nested binding. If the id is missing, findViewById returns null
        // before bind is called.
        this.completedPortalEventList = DataBindingUtil.bind(root.findViewById(R.id.completed_portal_event_list));
        this.progressBar = root.findViewById(R.id.progress_bar);
        root.setTag(null);
        setRootTag(root);
    }

    public static FragmentCompletedEventListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_completed_event_list, parent, attachToParent);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view to a container
     * itself.
     */
    public static FragmentCompletedEventListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_completed_event_list, null, false);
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
