/*
 * Data binding for the profile form. The constructor looks up each view by id once. setViewModel
 * then hands the binding to a ProfileFormOwner, which wires the fields. The framework's binding
 * hooks are empty, so fields change only through that owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.accountSettings.edit.SocialProfileEditText;
import com.zoho.backstage.view.imageView.AvatarView;


/**
 * Binding for layout/profile_edit.xml, the account's profile form: the photo, an error line, the
 * fields and the social profile links. Its owner binds each field to its value both ways.
 */
public class ProfileEditBinding extends ViewDataBinding {
    public final AvatarView avatar;
    public final TextView errorMessage;
    public final EditText firstName;
    public final EditText lastName;
    public final EditText designation;
    public final EditText company;
    public final EditText telephone;
    public final EditText alternateTelephone;
    public final EditText address;
    public final EditText description;
    public final EditText skills;
    public final SocialProfileEditText socialProfiles;
    /**
     * Null until setViewModel is called.
     */
    protected ProfileFormOwner mViewModel;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed fields. It is zero, so onFieldChange is never
        // needed.
        super(bindingComponent, root, 0);
        this.avatar = root.findViewById(R.id.avatar);
        this.errorMessage = root.findViewById(R.id.error_message);
        this.firstName = root.findViewById(R.id.first_name);
        this.lastName = root.findViewById(R.id.last_name);
        this.designation = root.findViewById(R.id.designation);
        this.company = root.findViewById(R.id.company);
        this.telephone = root.findViewById(R.id.telephone);
        this.alternateTelephone = root.findViewById(R.id.alternate_telephone);
        this.address = root.findViewById(R.id.address);
        this.description = root.findViewById(R.id.description);
        this.skills = root.findViewById(R.id.skills);
        this.socialProfiles = root.findViewById(R.id.social_profiles);
        // The tag is cleared before setRootTag stores this binding on the root view.
        // DataBindingUtil.getBinding reads that tag to find the binding.
        root.setTag(null);
        setRootTag(root);
    }

    /** Binds the form to its owner (the screen's view model), which wires each field both ways. */
    public void setViewModel(ProfileFormOwner viewModel) {
        this.mViewModel = viewModel;
        // The field is set before bindForm runs. A null owner leaves mViewModel null and then
        // throws here.
        viewModel.bindForm(this);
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
