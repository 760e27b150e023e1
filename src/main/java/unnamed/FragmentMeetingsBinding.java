/*
 * Binds the meetings layout: an empty-state text, a list, three buttons and a frame container, all
 * found once in the constructor. The binding carries no variables or observed fields, so each hook
 * does nothing. Callers set the text, listeners and container contents directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_meetings.xml: the views the code reaches by id.
 */
public class FragmentMeetingsBinding extends ViewDataBinding {
    public final TextView fragmentMeetingsEmptyTv;
    public final RecyclerView fragmentMeetingsRv;
    public final Button fragmentMeetingsScheduledBtn;
    public final Button fragmentMeetingsAvailabilityBtn;
    public final Button fragmentMeetingsSettingsBtn;
    public final FrameLayout fragmentMeetingsContainer;
    public FragmentMeetingsBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 observed fields means onFieldChange is never given a field to react to.
        super(bindingComponent, root, 0);
        this.fragmentMeetingsEmptyTv = root.findViewById(R.id.fragment_meetings_empty_tv);
        this.fragmentMeetingsRv = root.findViewById(R.id.fragment_meetings_rv);
        this.fragmentMeetingsScheduledBtn = root.findViewById(R.id.fragment_meetings_scheduled_btn);
        this.fragmentMeetingsAvailabilityBtn = root.findViewById(R.id.fragment_meetings_availability_btn);
        this.fragmentMeetingsSettingsBtn = root.findViewById(R.id.fragment_meetings_settings_btn);
        // Child views that callers add to this FrameLayout are stacked over one another in its
        // frame.
        this.fragmentMeetingsContainer = root.findViewById(R.id.fragment_meetings_container);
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

    /**
     * No layout variables exist here, so every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
