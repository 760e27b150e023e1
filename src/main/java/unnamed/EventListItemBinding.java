/*
 * Keeps the event name and status TextViews of one event list row, looked up by id once when the
 * binding is built. Nothing is bound from data, so all the binding overrides are no-ops or return
 * false.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/event_list_item.xml: the views the code reaches by id.
 */
public class EventListItemBinding extends ViewDataBinding {
    public final TextView eventName;
    public final TextView eventStatus;

    public EventListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.eventName = root.findViewById(R.id.event_name);
        this.eventStatus = root.findViewById(R.id.event_status);
        // The root's existing tag is cleared, then setRootTag stores this binding on it.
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
