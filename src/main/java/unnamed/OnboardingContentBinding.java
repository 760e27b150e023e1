/*
 * Wraps the inflated onboarding content root in a binding with no variables and no observed
 * fields, so each of its binding callbacks does nothing and it serves only to attach itself to the
 * root view.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/onboarding_content.xml: the views the code reaches by id.
 */
public class OnboardingContentBinding extends ViewDataBinding {
    public OnboardingContentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, so the base class has no fields to watch for this
        // layout.
        super(bindingComponent, root, 0);
        // The view's plain tag is cleared before setRootTag stores this binding on the root, where
        // DataBindingUtil.getBinding finds it.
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
