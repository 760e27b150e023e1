/*
 * Finds the chat screen's back icon, message list, input box, send icon, send progress bar and
 * empty-state include when constructed. It also offers two inflate helpers that go through
 * DataBindingUtil. Nothing here switches between the list and the empty state or fills any view;
 * the caller does all of that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_chat.xml: the views the code reaches by id.
 */
public class ActivityChatBinding extends ViewDataBinding {
    public final ImageView activityChatBackIv;
    /**
     * A separate binding object, with its own lifecycle apart from this one.
     */
    public final OnairEmptyStateBinding activityChatEmptyLayout;
    public final RecyclerView activityChatListRv;
    public final EditText activityChatMsgEt;
    public final ImageView activityChatSendIv;
    public final ProgressBar activityChatSendMsgPb;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activityChatBackIv = root.findViewById(R.id.activity_chat_back_iv);
        // The included empty-state view is bound on its own, reusing a binding already attached to
        // it if there is one.
        this.activityChatEmptyLayout = DataBindingUtil.bind(root.findViewById(R.id.activity_chat_empty_layout));
        this.activityChatListRv = root.findViewById(R.id.activity_chat_list_rv);
        this.activityChatMsgEt = root.findViewById(R.id.activity_chat_msg_et);
        this.activityChatSendIv = root.findViewById(R.id.activity_chat_send_iv);
        this.activityChatSendMsgPb = root.findViewById(R.id.activity_chat_send_msg_pb);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Passing attachToParent as true adds the root to parent during inflation.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat, parent, attachToParent);
    }

    /**
     * Inflates detached, with no parent against which to resolve the root's layout parameters.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_chat, null, false);
    }

    /**
     * Leaves the included empty-state binding untouched. A parent binding that forwards to its
     * includes would call executeBindingsOn here.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Does not ask the empty-state binding, so it reports false even if that child has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Refuses every id, since the chat layout binds no variables here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
