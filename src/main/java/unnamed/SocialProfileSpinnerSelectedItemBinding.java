/*
 * Builds the spinner's selected-item row on top of SpinnerItemBinding, handing it the text view
 * found by id. The layout has no variables, so every binding hook below is empty or returns false.
 */
package unnamed;

import com.zoho.backstage.view.ZTextView;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/social_profile_spinner_selected_item.xml: the views the code reaches by id.
 */
public class SocialProfileSpinnerSelectedItemBinding extends SpinnerItemBinding {
    public SocialProfileSpinnerSelectedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ZTextView) root.findViewById(R.id.text));
        root.setTag(null);
        // Clearing the tag and then setting the root tag lets DataBindingUtil.getBinding(root)
        // find this binding.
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
