/*
 * Exposes the slot list of the book-meeting layout. The layout has no variables or observed
 * fields, so the binding hooks do nothing and callers fill the list.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_book_meeting.xml: the views the code reaches by id.
 */
public class FragmentBookMeetingBinding extends ViewDataBinding {
    public final RecyclerView fragmentBookMeetingSlotsRv;

    public FragmentBookMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the id is not under root, so this field holds a view only
        // while the layout keeps that id.
        this.fragmentBookMeetingSlotsRv = root.findViewById(R.id.fragment_book_meeting_slots_rv);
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
