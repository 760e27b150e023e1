package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_meeting_settings.xml: the views the code reaches by id.
 */
public class FragmentMeetingSettingsBinding extends ViewDataBinding {
    public final SwitchCompat meetingSettingsAvailableSwitch;
    public final RadioGroup meetingSettingsDurationGroup;
    public final Button saveButton;
    public FragmentMeetingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.meetingSettingsAvailableSwitch = root.findViewById(R.id.meeting_settings_available_switch);
        this.meetingSettingsDurationGroup = root.findViewById(R.id.meeting_settings_duration_group);
        this.saveButton = root.findViewById(R.id.save_button);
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
