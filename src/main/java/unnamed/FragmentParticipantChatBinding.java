package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

/**
 * The views of layout/fragment_participant_chat.xml (the chat with one participant), found by
 * their binding tags and ids, with the included empty state. Only the views for now: the full
 * binding to a ProfileItem is FragmentParticipantChatBindingImpl, which DataBinderMapperImpl
 * builds instead once ProfileItem compiles.
 */
public class FragmentParticipantChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"onair_empty_state"}, new int[]{6}, new int[]{R.layout.onair_empty_state});
        VIEW_IDS.put(R.id.fragment_participant_chat_tb, 7);
        VIEW_IDS.put(R.id.fragment_participant_chat_back_todirect_tv, 8);
        VIEW_IDS.put(R.id.fragment_participant_chat_close_iv, 9);
        VIEW_IDS.put(R.id.fragment_participant_chat_div_1, 10);
        VIEW_IDS.put(R.id.fragment_participant_chat_more_iv, 11);
        VIEW_IDS.put(R.id.fragment_participant_chat_div_2, 12);
        VIEW_IDS.put(R.id.fragment_participant_chat_recycler_view, 13);
        VIEW_IDS.put(R.id.fragment_participant_chat_send_cl, 14);
        VIEW_IDS.put(R.id.fragment_participant_chat_type_text_et, 15);
        VIEW_IDS.put(R.id.fragment_participant_chat_send_data_iv, 16);
        VIEW_IDS.put(R.id.fragment_participant_chat_send_msg_pb, 17);
    }

    public final ZTextView fragmentParticipantChatBackTodirectTv;
    public final ImageView fragmentParticipantChatCloseIv;
    public final ZTextView designationTv;
    public final OnairEmptyStateBinding onairEmptyState;
    public final ZRecyclerView fragmentParticipantChatRecyclerView;
    public final ImageView fragmentParticipantChatSendDataIv;
    public final ProgressBar fragmentParticipantChatSendMsgPb;
    public final EditText fragmentParticipantChatTypeTextEt;
    public final ZTextView nameTv;
    public final AvatarView avatarView;
    public final ZTextView preferenceTv;

    public FragmentParticipantChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private FragmentParticipantChatBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 1);
        this.fragmentParticipantChatBackTodirectTv = (ZTextView) views[8];
        this.fragmentParticipantChatCloseIv = (ImageView) views[9];
        this.designationTv = (ZTextView) views[4];
        this.onairEmptyState = (OnairEmptyStateBinding) views[6];
        this.fragmentParticipantChatRecyclerView = (ZRecyclerView) views[13];
        this.fragmentParticipantChatSendDataIv = (ImageView) views[16];
        this.fragmentParticipantChatSendMsgPb = (ProgressBar) views[17];
        this.fragmentParticipantChatTypeTextEt = (EditText) views[15];
        this.nameTv = (ZTextView) views[3];
        this.avatarView = (AvatarView) views[2];
        this.preferenceTv = (ZTextView) views[5];
        if (this.onairEmptyState != null) {
            setContainedBinding(this.onairEmptyState);
        }
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.onairEmptyState);
    }

    @Override
    public void invalidateAll() {
        this.onairEmptyState.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return this.onairEmptyState.hasPendingBindings();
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
