/*
 * Finds the toolbar and container by id on the inflated root and builds the profile form's nested
 * binding from the included view, with two inflate shortcuts through DataBindingUtil. The stored
 * view model is not passed to the form or bound into any view by this class, so linking the two is
 * left to callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_profile_edit.xml, the account's profile edit screen: its toolbar, the
 * container snackbars are shown in, and the profile form (layout/profile_edit.xml) that shares the
 * screen's view model.
 */
public class ActivityProfileEditBinding extends ViewDataBinding {
    public final View container;
    public final ProfileEditBinding profileForm;
    public final Toolbar toolbar;
    protected Object mViewModel;

    public ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        // The form's binding is made with new rather than DataBindingUtil.bind, so no binding
        // already on that view is looked up; if the profile_form id is absent, a null root goes
        // straight to ProfileEditBinding's constructor.
        this.profileForm = new ProfileEditBinding(bindingComponent, root.findViewById(R.id.profile_form));
        this.toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(Object viewModel) {
        this.mViewModel = viewModel;
    }

    public static ActivityProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, parent, attachToParent);
    }

    public static ActivityProfileEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, null, false);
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
