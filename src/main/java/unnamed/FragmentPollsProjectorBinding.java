/*
 * Holds four views of the fragment_polls_projector layout, each found by id once at construction:
 * a content container, the custom form widget, a cancel text and a submit button. With zero
 * observed fields and no variables, the binding methods are empty, so callers fill and wire these
 * views themselves.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstageandroid.commons.customform.CustomFormWidget;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_polls_projector.xml: the views the code reaches by id.
 */
public class FragmentPollsProjectorBinding extends ViewDataBinding {
    public final View contentLayout;
    /** The custom form. */
    public final CustomFormWidget customFormWidget;
    public final ZTextView fragmentPollsProjectorCancelTv;
    public final Button submitButton;

    public FragmentPollsProjectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is null if the inflated layout has no view with that id, and nothing here
        // checks for that.
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.customFormWidget = root.findViewById(R.id.custom_form_widget);
        this.fragmentPollsProjectorCancelTv = root.findViewById(R.id.fragment_polls_projector_cancel_tv);
        this.submitButton = root.findViewById(R.id.submit_button);
        // The tag is cleared before setRootTag, so the binding that call stores on the root
        // survives.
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
