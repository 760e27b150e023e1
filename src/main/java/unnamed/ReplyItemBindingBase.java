/*
 * A data-binding holder for one reply row: a subclass passes the root view and the four views
 * found in it, which stay fixed as final fields. viewModel is the one field that can change; it
 * holds the ReplyItemViewModel whose reply the row shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

/**
 * The views of layout/item_reply.xml (reply text, more icon, avatar, user name) and the reply it shows.
 */
public abstract class ReplyItemBindingBase extends ViewDataBinding {
    public final ZTextView itemReplyTitleTv;
    public final ImageView itemReplyMoreIv;
    public final AvatarView itemReplyUserIv;
    public final ZTextView itemReplyUsernameTv;
    public ReplyItemViewModel viewModel;

    protected ReplyItemBindingBase(Object bindingComponent, View root, ZTextView itemReplyTitleTv, ImageView itemReplyMoreIv, AvatarView itemReplyUserIv, ZTextView itemReplyUsernameTv) {
        // A local field count of 0 means the binding watches no observable fields of its own for
        // changes.
        super(bindingComponent, root, 0);
        this.itemReplyTitleTv = itemReplyTitleTv;
        this.itemReplyMoreIv = itemReplyMoreIv;
        this.itemReplyUserIv = itemReplyUserIv;
        this.itemReplyUsernameTv = itemReplyUsernameTv;
    }
}
