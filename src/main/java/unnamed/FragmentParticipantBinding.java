/*
 * Gives typed access to the three text views and the recycler view of the fragment_participant
 * layout, each looked up once by id in the constructor. The super call passes zero observed fields
 * and no variables exist, so every binding method below is a no-op and the binding only holds view
 * references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_participant.xml: the views the code reaches by id.
 */
public class FragmentParticipantBinding extends ViewDataBinding {
    public final TextView participantsTitleTv;
    public final RecyclerView participantsRv;
    public final TextView participantsEmptyTv;
    public final TextView participantsBoothMembersTv;

    public FragmentParticipantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the inflated layout lacks that id, so a field ends up
        // null rather than the constructor failing.
        this.participantsTitleTv = root.findViewById(R.id.participants_title_tv);
        this.participantsRv = root.findViewById(R.id.participants_rv);
        this.participantsEmptyTv = root.findViewById(R.id.participants_empty_tv);
        this.participantsBoothMembersTv = root.findViewById(R.id.participants_booth_members_tv);
        // The plain tag is cleared before setRootTag so that clearing cannot erase the binding
        // that call stores on the root.
        root.setTag(null);
        setRootTag(root);
    }

    public static FragmentParticipantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_participant, parent, attachToParent);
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
