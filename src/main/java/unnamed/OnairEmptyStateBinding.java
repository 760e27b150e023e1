package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/onair_empty_state.xml, the empty state shown in place of a list; it holds
 * the state (icon, message, visibility) set on it.
 */
public class OnairEmptyStateBinding extends ViewDataBinding {
    public ChatBindingState mState;

    public OnairEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(ChatBindingState state) {
        this.mState = state;
    }

    public ChatBindingState getState() {
        return mState;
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
