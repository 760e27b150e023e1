/*
 * Resolves the sixteen views of the profile editor by id, once, at construction. These are the
 * avatar with its camera icon and change-photo text; the first-name, last-name, designation and
 * company fields with their four labels; a close icon; a delete text; a save button; and two
 * further views. Nothing is bound afterwards, so the editor's code reads and writes each view
 * directly. The inflate helpers create the binding from the layout resource through
 * DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.imageView.AvatarView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_edit_profile.xml: the views the code reaches by id.
 */
public class ActivityEditProfileBinding extends ViewDataBinding {
    /**
     * Each field is null if the layout in use lacks that id, because findViewById returns null for
     * a missing id.
     */
    public final AvatarView activityEditProfileAvatarAv;
    public final ImageView activityEditProfileCameraIv;
    public final TextView activityEditProfileChangePhotoTv;
    public final ImageView activityEditProfileCloseIv;
    /**
     * The company, designation, first-name and last-name fields are typed TextView, so a caller
     * that needs EditText methods must cast.
     */
    public final TextView activityEditProfileCompanyEt;
    public final TextView activityEditProfileDeleteTv;
    public final TextView activityEditProfileDesignationEt;
    public final TextView activityEditProfileDesignationLabel;
    public final TextView activityEditProfileDotTv;
    public final TextView activityEditProfileFirstNameEt;
    public final TextView activityEditProfileFirstNameLabel;
    public final ImageView activityEditProfileImage;
    public final TextView activityEditProfileLastNameEt;
    public final TextView activityEditProfileLastNameLabel;
    public final TextView activityEditProfileOrganizationLabel;
    public final Button activityEditProfileSaveBtn;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so edits typed into the fields are never pushed back into this
        // binding.
        super(bindingComponent, root, 0);
        this.activityEditProfileAvatarAv = root.findViewById(R.id.activity_edit_profile_avatar_av);
        this.activityEditProfileCameraIv = root.findViewById(R.id.activity_edit_profile_camera_iv);
        this.activityEditProfileChangePhotoTv = root.findViewById(R.id.activity_edit_profile_change_photo_tv);
        this.activityEditProfileCloseIv = root.findViewById(R.id.activity_edit_profile_close_iv);
        this.activityEditProfileCompanyEt = root.findViewById(R.id.activity_edit_profile_company_et);
        this.activityEditProfileDeleteTv = root.findViewById(R.id.activity_edit_profile_delete_tv);
        this.activityEditProfileDesignationEt = root.findViewById(R.id.activity_edit_profile_designation_et);
        this.activityEditProfileDesignationLabel = root.findViewById(R.id.activity_edit_profile_designation_label);
        this.activityEditProfileDotTv = root.findViewById(R.id.activity_edit_profile_dot_tv);
        this.activityEditProfileFirstNameEt = root.findViewById(R.id.activity_edit_profile_first_name_et);
        this.activityEditProfileFirstNameLabel = root.findViewById(R.id.activity_edit_profile_first_name_label);
        this.activityEditProfileImage = root.findViewById(R.id.activity_edit_profile_image);
        this.activityEditProfileLastNameEt = root.findViewById(R.id.activity_edit_profile_last_name_et);
        this.activityEditProfileLastNameLabel = root.findViewById(R.id.activity_edit_profile_last_name_label);
        this.activityEditProfileOrganizationLabel = root.findViewById(R.id.activity_edit_profile_organization_label);
        this.activityEditProfileSaveBtn = root.findViewById(R.id.activity_edit_profile_save_btn);
        // The plain tag is cleared first, then this binding is stored on the root where
        // DataBindingUtil.getBinding finds it.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * With attachToParent as true, the root joins parent during inflation; parent also resolves
     * its layout parameters.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, parent, attachToParent);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until it is added
     * to a container.
     */
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, null, false);
    }

    /**
     * Empty, because the editor fills the fields in code, so executing or invalidating the binding
     * has nothing to re-run.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false: the binding never holds pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id, since the editor layout binds none.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
