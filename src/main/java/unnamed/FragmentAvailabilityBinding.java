/*
 * Holds two views of the availability layout, a progress bar and a list, each looked up once in
 * the constructor. The layout has no variables or observed fields, so every binding hook below is
 * a no-op and callers drive both views directly.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_availability.xml: the views the code reaches by id.
 */
public class FragmentAvailabilityBinding extends ViewDataBinding {
    public final ProgressBar fragmentAvailabilityMeetingPb;
    public final RecyclerView meetingSettingsRv;

    public FragmentAvailabilityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.fragmentAvailabilityMeetingPb = root.findViewById(R.id.fragment_availability_meeting_pb);
        this.meetingSettingsRv = root.findViewById(R.id.meeting_settings_rv);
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
