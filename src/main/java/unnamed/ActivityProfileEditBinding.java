package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_profile_edit.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivityProfileEditBinding extends ViewDataBinding {
    public final View cameraOption;
    public final View container;
    public final View galleryOption;
    public final TextView message;
    public final View photoOption;
    public final View removeOption;
    public final View root;
    public final Toolbar toolbar;
    public Object options;

    public ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cameraOption = root.findViewById(R.id.camera_option);
        this.container = root.findViewById(R.id.container);
        this.galleryOption = root.findViewById(R.id.gallery_option);
        this.message = root.findViewById(R.id.message);
        this.photoOption = root.findViewById(R.id.photo_option);
        this.removeOption = root.findViewById(R.id.remove_option);
        this.root = root.findViewById(R.id.root);
        this.toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        setRootTag(root);
    }

    public void setOptions(Object options) {
        this.options = options;
    }

    public static ActivityProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, parent, attachToParent);
    }

    public static ActivityProfileEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit, null, false);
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
