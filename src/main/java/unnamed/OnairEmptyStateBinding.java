package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/onair_empty_state.xml, the empty state shown in place of a list; it holds
 * the state (icon, message, visibility) set on it and shows it: the icon, the message as it
 * changes, and the layout only while the state says the list is empty.
 */
public class OnairEmptyStateBinding extends ViewDataBinding {
    public ChatBindingState mState;
    public final ImageView emptyStateIcon;
    public final TextView emptyStateMessage;

    public OnairEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.emptyStateIcon = root.findViewById(R.id.empty_state_icon);
        this.emptyStateMessage = root.findViewById(R.id.empty_state_message);
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(ChatBindingState state) {
        this.mState = state;
        if (state == null) {
            return;
        }
        emptyStateIcon.setImageDrawable(state.icon);
        Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getRoot().setVisibility(state.emptyVisible.get() ? View.VISIBLE : View.GONE);
                emptyStateMessage.setText(state.emptyMessage.get());
            }
        };
        state.emptyVisible.addOnPropertyChangedCallback(show);
        state.emptyMessage.addOnPropertyChangedCallback(show);
        show.onPropertyChanged(null, 0);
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
