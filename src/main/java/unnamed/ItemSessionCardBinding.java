/*
 * Holds the views of one session card, a member's avatar, mic label, role text and video surface,
 * and fills the role and mic icon from a SessionCard passed to setSessionCard. The views are
 * written at once in that setter, since executeBindings does nothing and the generic setVariable
 * refuses every value. The two inflate methods build it from layout item_session_card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;
import org.webrtc.SurfaceViewRenderer;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_session_card.xml: the views the code reaches by id and the variables it sets.
 */
public class ItemSessionCardBinding extends ViewDataBinding {
    public final AvatarView itemSessionCardAv;
    public final TextView itemSessionCardMicTv;
    public final ZTextView itemSessionCardRoleTv;
    public final SurfaceViewRenderer itemSessionCardUserSvr;
    public final ConstraintLayout itemSessionCardView;
    public Object sessionCard;

    public ItemSessionCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemSessionCardAv = root.findViewById(R.id.item_session_card_av);
        this.itemSessionCardMicTv = root.findViewById(R.id.item_session_card_mic_tv);
        this.itemSessionCardRoleTv = root.findViewById(R.id.item_session_card_role_tv);
        this.itemSessionCardUserSvr = root.findViewById(R.id.item_session_card_user_svr);
        this.itemSessionCardView = root.findViewById(R.id.item_session_card_view);
        root.setTag(null);
        setRootTag(root);
    }

    public void setSessionCard(Object sessionCard) {
        this.sessionCard = sessionCard;
        // Any value is stored, but only a SessionCard updates the views; null or another type
        // leaves the role text and mic icon as they were.
        if (sessionCard instanceof SessionCard) {
            // The card's role label and mic icon, as the layout's expressions show them.
            SessionCard card = (SessionCard) sessionCard;
            itemSessionCardRoleTv.setText(card.getRole());
            // The icon goes in the start slot, left in left-to-right layouts and right in
            // right-to-left ones, and the three nulls clear any top, end or bottom drawable.
            itemSessionCardMicTv.setCompoundDrawablesRelativeWithIntrinsicBounds(card.iconLiveData.get(), null, null, null);
        }
    }

    public static ItemSessionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_session_card, parent, attachToParent);
    }

    public static ItemSessionCardBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false the root is inflated detached, and no parent's
        // layout params are applied to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_session_card, null, false);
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
