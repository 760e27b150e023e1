/*
 * Holds the chat screen's views as final fields, each assigned once by the constructor from the
 * already-inflated layout. The profile that the screen renders is the one field the constructor
 * leaves out. A concrete binding supplies setProfile and the binding logic, and this class only
 * keeps the view references and passes the root and component up to ViewDataBinding. Code that
 * shows a participant reaches the views through these fields and hands the participant over
 * through setProfile.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

/**
 * The views of layout/fragment_participant_chat.xml (the chat with one participant: their
 * avatar, name, designation and preference, the message list and the message input) and the
 * profile it shows.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ZTextView fragmentParticipantChatBackTodirectTv;
    public final ImageView fragmentParticipantChatCloseIv;
    public final ZTextView designationTv;
    /**
     * A nested binding of an included layout, not a plain view, so its own views are reached
     * through its fields.
     */
    public final OnairEmptyStateBinding onairEmptyState;
    public final ZRecyclerView fragmentParticipantChatRecyclerView;
    public final ImageView fragmentParticipantChatSendDataIv;
    public final ProgressBar fragmentParticipantChatSendMsgPb;
    public final EditText fragmentParticipantChatTypeTextEt;
    public final ZTextView nameTv;
    public final AvatarView avatarView;
    public final ZTextView preferenceTv;
    /**
     * Not final and not set by the constructor, so it stays null until a profile is assigned.
     */
    public ProfileItem profile;

    protected DataBindingBase(Object bindingComponent, View root, ZTextView fragmentParticipantChatBackTodirectTv,
            ImageView fragmentParticipantChatCloseIv, ZTextView designationTv, OnairEmptyStateBinding onairEmptyState,
            ZRecyclerView fragmentParticipantChatRecyclerView, ImageView fragmentParticipantChatSendDataIv,
            ProgressBar fragmentParticipantChatSendMsgPb, EditText fragmentParticipantChatTypeTextEt, ZTextView nameTv,
            AvatarView avatarView, ZTextView preferenceTv) {
        // The 2 is the number of observable local fields that ViewDataBinding allocates tracking
        // slots for in this layout.
        super(bindingComponent, root, 2);
        this.fragmentParticipantChatBackTodirectTv = fragmentParticipantChatBackTodirectTv;
        this.fragmentParticipantChatCloseIv = fragmentParticipantChatCloseIv;
        this.designationTv = designationTv;
        this.onairEmptyState = onairEmptyState;
        this.fragmentParticipantChatRecyclerView = fragmentParticipantChatRecyclerView;
        this.fragmentParticipantChatSendDataIv = fragmentParticipantChatSendDataIv;
        this.fragmentParticipantChatSendMsgPb = fragmentParticipantChatSendMsgPb;
        this.fragmentParticipantChatTypeTextEt = fragmentParticipantChatTypeTextEt;
        this.nameTv = nameTv;
        this.avatarView = avatarView;
        this.preferenceTv = preferenceTv;
    }

    /** Shows the given participant's profile. */
    public abstract void setProfile(ProfileItem profile);
}
