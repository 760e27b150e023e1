/*
 * Finds the social profile field's four views by id once, at construction, and exposes them as
 * fields. The layout binds no variables, so every binding hook below is empty or returns false.
 * Callers get an instance through either inflate method, which goes through DataBindingUtil and
 * not this constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/social_profile_edit_text.xml: the views the code reaches by id.
 */
public class SocialProfileEditTextBinding extends ViewDataBinding {
    public final TextInputEditText editText;
    public final LinearLayout socialProfilesContainer;
    public final Spinner spinner;
    public final TextInputLayout textInputLayout;

    public SocialProfileEditTextBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields: nothing in this binding is watched for changes.
        super(bindingComponent, root, 0);
        this.editText = root.findViewById(R.id.edit_text);
        this.spinner = root.findViewById(R.id.spinner);
        this.socialProfilesContainer = root.findViewById(R.id.social_profiles_container);
        this.textInputLayout = root.findViewById(R.id.text_input_layout);
        // The root's tag is cleared and then replaced by this binding, so
        // DataBindingUtil.getBinding(root) later returns this object.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * With attachToParent false the caller adds the root itself, and parent still supplies its
     * layout params.
     */
    public static SocialProfileEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.social_profile_edit_text, parent, attachToParent);
    }

    /**
     * With no parent, the root's layout attributes give no layout params until it is added to a
     * view.
     */
    public static SocialProfileEditTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.social_profile_edit_text, null, false);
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
