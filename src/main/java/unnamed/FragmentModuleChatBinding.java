/*
 * Binds the module-chat layout: a message list, an included empty-state layout held as its own
 * binding, a progress bar, and the send area with its text input and send button. Two inflate
 * helpers build the binding from the layout resource. Nothing is bound by expression, so each hook
 * is empty and callers wire up input, sending and the list themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_module_chat.xml: the views the code reaches by id.
 */
public class FragmentModuleChatBinding extends ViewDataBinding {
    public final RecyclerView chatList;
    public final OnairEmptyStateBinding chatState;
    public final ProgressBar fragmentChatsSendMsgPb;
    public final ConstraintLayout fragmentModuleChatsSendCl;
    public final EditText messageInput;
    public final Button sendButton;

    public FragmentModuleChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.chatList = root.findViewById(R.id.chat_list);
        // The included empty-state layout is bound through DataBindingUtil.bind, which gives it
        // its own binding class for its inner views.
        this.chatState = DataBindingUtil.bind(root.findViewById(R.id.chat_state));
        // This id name is also used in the chats layout; lookups search only under this root, so
        // the two layouts do not clash.
        this.fragmentChatsSendMsgPb = root.findViewById(R.id.fragment_chats_send_msg_pb);
        this.fragmentModuleChatsSendCl = root.findViewById(R.id.fragment_module_chats_send_cl);
        this.messageInput = root.findViewById(R.id.message_input);
        this.sendButton = root.findViewById(R.id.send_button);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Returns the binding that DataBindingUtil creates for R.layout.fragment_module_chat. The
     * parent supplies layout params even when attachToParent is false.
     */
    public static FragmentModuleChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_module_chat, parent, attachToParent);
    }

    public static FragmentModuleChatBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_module_chat, null, false);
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
