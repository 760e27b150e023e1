/*
 * Finds the drop-down row's text view by id and passes it up to
 * SocialProfileSpinnerDropDownBinding, which holds it. No variables are bound, so the binding
 * hooks do nothing.
 */
package unnamed;

import com.zoho.backstage.view.ZTextView;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/social_profile_spinner_drop_down.xml: the views the code reaches by id.
 */
public class SocialProfileSpinnerDropDownBinding2 extends SocialProfileSpinnerDropDownBinding {
    public SocialProfileSpinnerDropDownBinding2(DataBindingComponent bindingComponent, View root) {
        // The cast fails at construction if the view with that id is not a ZTextView; a missing id
        // passes null.
        super(bindingComponent, root, (ZTextView) root.findViewById(R.id.text_view));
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
