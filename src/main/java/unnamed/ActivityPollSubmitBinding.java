/*
 * Holds the poll submission screen's back and submit controls, title text and custom form widget,
 * each found once by id, plus a stored view model. No binding step reads that model, so the
 * screen's code wires the controls and the form itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstageandroid.commons.customform.CustomFormWidget;

/**
 * Binding for layout/activity_poll_submit.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivityPollSubmitBinding extends ViewDataBinding {
    public final View backButton;
    public final View submitButton;
    public final TextView titleText;
    public final CustomFormWidget customFormWidget;
    /**
     * Typed Object and set only through setViewModel; nothing in this class reads it.
     */
    public Object viewModel;

    public ActivityPollSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.back_button);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.titleText = root.findViewById(R.id.title_text);
        this.customFormWidget = root.findViewById(R.id.custom_form_widget);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Stores the model without requesting a rebind, and hasPendingBindings stays false afterwards.
     */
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
        // Returns false for any id, so the view model can be given only through setViewModel.
        return false;
    }
}
