/*
 * Data binding for a handout list row that shows a document's icon, file name and extension and
 * passes row clicks to the item's click listener. setVariable stores a HandoutViewHolder and marks
 * bit 1 dirty. executeBindings takes and clears the flags under the lock, then reads the item and
 * writes its values into the views if bit 1 or bit 2 was set. One DocumentClickListener is created
 * lazily and reused, with its item re-pointed on each bind, so a row click reaches the item bound
 * most recently.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.Documents;
import com.zoho.backstage.view.ZTextView;

import java.util.Objects;

public final class ItemHandoutBinding extends ItemHandoutBaseBinding {
    /**
     * Holds views that are looked up by id but not bound by expressions. The download icon sits at
     * index 4 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind that has a non-null item, then reused for every later bind.
     */
    public DocumentClickListener oldListener;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind from invalidateAll(). The initial -1 keeps everything
     * pending until the first executeBindings().
     */
    public long dirtyFlags = -1;
    /**
     * The root ConstraintLayout of the row, at index 0 of the mapped array. It receives the click
     * listener.
     */
    public final ConstraintLayout rootLayout;

    public static final class DocumentClickListener implements android.view.View.OnClickListener {
        public HandoutViewHolder item;

        @Override
        public final void onClick(View view) {
            HandoutViewHolder item = this.item;
            Objects.requireNonNull(item);
            Intrinsics.checkNotNullParameter(view, "view");
            // Passes the row's Documents object to the holder's clickListener.
            item.clickListener.onHandoutClick(item.documents);
        }
    }

    static {
        SparseIntArray v = new SparseIntArray();
        sViewsWithIds = v;
        v.put(R.id.item_handout_download_iv, 4);
    }

    public ItemHandoutBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an array of 5 views, which the private constructor then unpacks by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ItemHandoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 4 is the download icon. Indexes 1 to 3 are the ImageView and the two ZTextViews
        // that executeBindings fills.
        super(bindingComponent, view, 1, (ImageView) objArr[4], (ImageView) objArr[1], (ZTextView) objArr[2], (ZTextView) objArr[3]);
        ((ImageView) objArr[1]).setTag(null);
        ((ZTextView) objArr[2]).setTag(null);
        ((ZTextView) objArr[3]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which executeBindings treats the same as bit 1 because it masks the
            // flags with 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object value, int dirty) {
        // Only observed field 0, the item, is handled. Any other local field id reports no change.
        if (i != 0) {
            return false;
        }
        boolean triggered = false;
        HandoutViewHolder h = (HandoutViewHolder) value;
        // Only property id 0 marks bit 1 and reports a change. Any other property id of the item
        // returns false.
        if (dirty == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1;
                return true;
            }
        }
        return triggered;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (!(obj instanceof HandoutViewHolder)) {
            return false;
        }
        HandoutViewHolder h = (HandoutViewHolder) obj;
        // Field 0 is registered to the new item before the item is stored. Bit 1 is set so the
        // next executeBindings() rebinds.
        updateRegistration(0, h);
        this.item = h;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long saved;
        synchronized (this) {
            saved = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HandoutViewHolder item = (HandoutViewHolder) this.item;
        // A rebind runs if either bit is set. For example, flags of 2 from invalidateAll() give 2
        // & 3 = 2, which is nonzero, so the views are rewritten. The constructor's -1 also passes
        // this check.
        long bitMask = saved & 3L;
        boolean dataValid = (bitMask != 0);
        Drawable iconDrawable = null;
        String fileName = null;
        String fileExt = null;
        DocumentClickListener listener = null;

        if (dataValid) {
            Documents documents = null;
            // With a null item every value stays null, so the icon and both texts get null and the
            // root's click listener is removed.
            if (item != null) {
                fileName = item.fileName;
                documents = item.documents;
                listener = this.oldListener;
                if (listener == null) {
                    listener = new DocumentClickListener();
                    this.oldListener = listener;
                }
                listener.item = item;
                iconDrawable = item.icon;
            }
            // The extension comes from the Documents object and stays null when the item has no
            // documents.
            if (documents != null) {
                fileExt = documents.getExtension();
            }
        }

        if (dataValid) {
            ((ImageView) iconView).setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText((ZTextView) nameView, fileName);
            TextViewBindingAdapter.setText((ZTextView) extensionView, fileExt);
            this.rootLayout.setOnClickListener(listener);
        }
    }
}
