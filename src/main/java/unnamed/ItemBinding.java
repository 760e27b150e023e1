/*
 * Data-binding base for a list-item layout. It holds the root constraint layout, an image view, a
 * nested recycler view, and title and subtitle text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.backstage.view.ZTextView;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, ZTextView zTextView, ZTextView zTextView2) {
        // The 0 tells ViewDataBinding that this binding observes no local live fields.
        super(obj, view, 0);
        this.imageView = imageView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        // The first text view argument becomes the title and the second the subtitle, which is the
        // reverse of the field declaration order.
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }
}
