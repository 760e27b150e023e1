package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;

/**
 * Binding for layout/profile_edit_camera_options_dialog.xml: the profile photo options (view the
 * photo, take one with the camera, pick one from the gallery, delete it) and their state.
 */
public class ProfileEditCameraOptionsDialogBinding extends ViewDataBinding {
    public final ZTextView view;
    public final ZTextView camera;
    public final ZTextView gallery;
    public final ZTextView delete;
    private AvatarOptionsState state;

    public ProfileEditCameraOptionsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.view = root.findViewById(R.id.view);
        this.camera = root.findViewById(R.id.camera);
        this.gallery = root.findViewById(R.id.gallery);
        this.delete = root.findViewById(R.id.delete);
        root.setTag(null);
        setRootTag(root);
    }

    public static ProfileEditCameraOptionsDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_edit_camera_options_dialog, null, false);
    }

    /**
     * Sets the options' state: "view" shows only when there is a photo to load, "delete" only when
     * the user has put up a photo of their own.
     */
    public void setState(AvatarOptionsState state) {
        this.state = state;
        view.setVisibility(state != null && state.getShouldLoadAvatar() ? View.VISIBLE : View.GONE);
        delete.setVisibility(state != null && state.getHasUploadedImage() ? View.VISIBLE : View.GONE);
    }

    public AvatarOptionsState getState() {
        return state;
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
