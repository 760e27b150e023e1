/*
 * Holds the four views of a handout row and the row's HandoutViewHolder; a subclass finds the
 * views and passes them to this constructor, which keeps them in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;

/**
 * The views of layout/item_handout.xml (icon, name, extension, download icon) and the handout it shows.
 */
public abstract class ItemHandoutBaseBinding extends ViewDataBinding {
    public final ImageView itemHandoutDownloadIv;
    public final ImageView iconView;
    public final ZTextView nameView;
    public final ZTextView extensionView;
    /**
     * A plain field: assigning it does not schedule a rebind or update the views.
     */
    public HandoutViewHolder item;

    protected ItemHandoutBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemHandoutDownloadIv, ImageView iconView, ZTextView nameView, ZTextView extensionView) {
        super(bindingComponent, root, localFieldCount);
        this.itemHandoutDownloadIv = itemHandoutDownloadIv;
        this.iconView = iconView;
        this.nameView = nameView;
        this.extensionView = extensionView;
    }
}
