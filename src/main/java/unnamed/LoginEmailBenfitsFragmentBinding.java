/*
 * Holds the tab layout of login_email_benfits_fragment, found once by id when the binding is made,
 * and a view-model slot that the screen fills by calling setViewModel. No layout expression is
 * evaluated: executeBindings does nothing, no field is observed and no binding is ever pending.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/login_email_benfits_fragment.xml: the views the code reaches by id and the variables it sets.
 */
public class LoginEmailBenfitsFragmentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public Object viewModel;

    public LoginEmailBenfitsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no tab_layout id, and tabLayout then stays
        // null.
        this.tabLayout = root.findViewById(R.id.tab_layout);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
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
        // Every id is refused here, so a generic setVariable call never reaches viewModel; only
        // setViewModel stores it.
        return false;
    }
}
