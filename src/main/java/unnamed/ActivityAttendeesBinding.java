/*
 * Finds the attendee list, title, back button and the included empty-state layout when
 * constructed. The two inflate methods build this binding from the layout resource through
 * DataBindingUtil, which chooses the binding class for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_attendees.xml: the views the code reaches by id.
 */
public class ActivityAttendeesBinding extends ViewDataBinding {
    public final RecyclerView activityAttendeesAttendeesRv;
    public final TextView attendeesTitleTv;
    public final Button backButton;
    public final OnairEmptyStateBinding emptyStateLayout;

    public ActivityAttendeesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activityAttendeesAttendeesRv = root.findViewById(R.id.activity_attendees_attendees_rv);
        this.attendeesTitleTv = root.findViewById(R.id.attendees_title_tv);
        this.backButton = root.findViewById(R.id.back_button);
        // The empty-state include gets its own binding from the view found by id, reusing one
        // already attached to that view if there is one.
        this.emptyStateLayout = DataBindingUtil.bind(root.findViewById(R.id.empty_state_layout));
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * When attachToParent is true the inflated root is added to parent. In either case parent
     * supplies the root's layout parameters.
     */
    public static ActivityAttendeesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_attendees, parent, attachToParent);
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to resolve against, so the caller
     * must set layout parameters or add the root to a container itself.
     */
    public static ActivityAttendeesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_attendees, null, false);
    }

    /**
     * Empty, because no expressions are bound, and the empty-state binding is not run from here.
     */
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

    /**
     * Returns false for every id, because this class handles no layout variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
