/*
 * Holds the polls screen's list, tab bar, back control and an included empty-state layout, each
 * found once on the inflated root. The binding binds nothing, so the screen's code fills the list,
 * reacts to tab changes and shows the empty layout when there is nothing to list.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.backstage.view.CustomTablayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_polls.xml: the views the code reaches by id.
 */
public class ActivityPollsBinding extends ViewDataBinding {
    public final RecyclerView activityPollsListRv;
    public final CustomTablayout activityPollsTabLayout;
    public final View backButton;
    public final OnairEmptyStateBinding emptyLayout;

    public ActivityPollsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activityPollsListRv = root.findViewById(R.id.activity_polls_list_rv);
        this.activityPollsTabLayout = root.findViewById(R.id.activity_polls_tab_layout);
        this.backButton = root.findViewById(R.id.back_button);
        // The include's own binding comes from DataBindingUtil.bind, which reuses a binding
        // already on that root or builds one from its layout tag, and throws
        // IllegalArgumentException if the root is not a binding layout.
        this.emptyLayout = DataBindingUtil.bind(root.findViewById(R.id.empty_layout));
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
