/*
 * Binds three views of the meeting-settings layout, a switch, a list of durations and a save
 * button, each found once in the constructor. No expression binds them, so every hook is empty and
 * callers set listeners and list contents themselves.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_meeting_settings.xml: the views the code reaches by id.
 */
public class FragmentMeetingSettingsBinding extends ViewDataBinding {
    public final SwitchCompat preferenceSwitch;
    public final RecyclerView meetingSettingsDurationRv;
    public final Button saveButton;
    public FragmentMeetingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null if its id is absent under root, so renaming an id in the layout
        // leaves that field null.
        this.preferenceSwitch = root.findViewById(R.id.preference_switch);
        this.meetingSettingsDurationRv = root.findViewById(R.id.meeting_settings_duration_rv);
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

    /**
     * Always false, because no expression is ever scheduled.
     */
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
