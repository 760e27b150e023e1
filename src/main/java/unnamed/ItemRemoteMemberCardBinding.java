/*
 * Looks up the four views of a remote member's card in layout item_remote_member_card once, at
 * construction, and exposes them as final fields: a WebRTC SurfaceViewRenderer for the member's
 * video, the mic icon and the name and role texts. Nothing is bound from variables; callers set
 * these views directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * Binding for layout/item_remote_member_card.xml: the views the code reaches by id.
 */
public class ItemRemoteMemberCardBinding extends ViewDataBinding {
    public final SurfaceViewRenderer itemRemoteMemberSvr;
    public final ImageView itemRemoteMemberMicIv;
    public final TextView itemRemoteMemberNameTv;
    public final TextView itemRemoteMemberRoleTv;

    public ItemRemoteMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the whole root tree and yields null for an id not in it, so each
        // field is only as present as its view in the layout.
        this.itemRemoteMemberSvr = root.findViewById(R.id.item_remote_member_svr);
        this.itemRemoteMemberMicIv = root.findViewById(R.id.item_remote_member_mic_iv);
        this.itemRemoteMemberNameTv = root.findViewById(R.id.item_remote_member_name_tv);
        this.itemRemoteMemberRoleTv = root.findViewById(R.id.item_remote_member_role_tv);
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
