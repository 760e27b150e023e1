package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.studymetro.attendee.R;
import com.zoho.backstage.accountSettings.edit.SocialProfileEditText;
import com.zoho.backstage.view.imageView.AvatarView;

import java.util.Objects;

/**
 * Binding for layout/profile_edit.xml, the account's profile form: each field shows and edits its
 * value of the {@link ProfileEditViewModel} both ways and shows the server's error for it.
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
    public ProfileEditViewModel viewModel;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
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
        root.setTag(null);
        setRootTag(root);
    }

    /** Binds the form to the view model; a binding takes one view model once. */
    public void setViewModel(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.profile.observeForever(avatar::setUserProfile);
        viewModel.errorMessage.observeForever(errorMessage::setText);
        bindField(firstName, viewModel.firstName, viewModel.nameError, viewModel);
        bindField(lastName, viewModel.lastName, viewModel.lastNameError, viewModel);
        bindField(designation, viewModel.designation, viewModel.designationError, viewModel);
        bindField(company, viewModel.company, viewModel.companyError, viewModel);
        bindField(telephone, viewModel.telephone, viewModel.telephoneError, viewModel);
        bindField(alternateTelephone, viewModel.alternateTelephone, viewModel.alternateTelephoneError, viewModel);
        bindField(address, viewModel.address, viewModel.addressError, viewModel);
        bindField(description, viewModel.description, viewModel.descriptionError, viewModel);
        bindField(skills, viewModel.skills, viewModel.skillsError, viewModel);
        SocialProfileEditText social = socialProfiles;
        social.setOnFacebookUrlChangedCallback(url -> onLinkChanged(viewModel.facebook, url, viewModel));
        social.setOnTwitterUrlChangedCallback(url -> onLinkChanged(viewModel.twitter, url, viewModel));
        social.setOnLinkedInUrlChangedCallback(url -> onLinkChanged(viewModel.linkedIn, url, viewModel));
        social.setOnTelegramUrlChangedCallback(url -> onLinkChanged(viewModel.telegram, url, viewModel));
        social.setOnMediumUrlChangedCallback(url -> onLinkChanged(viewModel.medium, url, viewModel));
        viewModel.facebook.observeForever(url -> {
            if (!Objects.equals(url, social.getFacebook())) social.setFacebook(url);
        });
        viewModel.twitter.observeForever(url -> {
            if (!Objects.equals(url, social.getTwitter())) social.setTwitter(url);
        });
        viewModel.linkedIn.observeForever(url -> {
            if (!Objects.equals(url, social.getLinkedIn())) social.setLinkedIn(url);
        });
        viewModel.telegram.observeForever(url -> {
            if (!Objects.equals(url, social.getTelegram())) social.setTelegram(url);
        });
        viewModel.medium.observeForever(url -> {
            if (!Objects.equals(url, social.getMedium())) social.setMedium(url);
        });
        viewModel.socialLinkError.observeForever(social::setError);
    }

    private static void onLinkChanged(MutableLiveData<String> link, String url, ProfileEditViewModel viewModel) {
        if (!Objects.equals(link.getValue(), url)) {
            link.setValue(url);
            viewModel.onFieldChanged();
        }
    }

    /** Shows the value and its error in the field, and writes what the user types back. */
    private static void bindField(EditText field, MutableLiveData<String> value, MutableLiveData<String> error,
            ProfileEditViewModel viewModel) {
        value.observeForever(text -> {
            String shown = field.getText().toString();
            if (!shown.equals(text == null ? "" : text)) {
                field.setText(text);
            }
        });
        error.observeForever(field::setError);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String old = value.getValue();
                if (!text.equals(old == null ? "" : old)) {
                    value.setValue(text);
                    viewModel.onFieldChanged();
                }
            }
        });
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
