/*
 * Data binding for a status row with a title, a status text and six icons. The model is a
 * StatusItem, and executeBindings copies its text and icon URLs to the views. Bit 1 of dirtyFlags
 * marks a model change from setVariable and bit 2 a full invalidation; either one refreshes the
 * views, but only bit 2 also reapplies the text colour. The model's showStatus flag decides
 * whether the title or the status text is visible, never both.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;

public final class SessionStatusBinding2 extends SessionJoinBinding {
    /**
     * Id lookups fill slots 9 and 10; the views in slots 0 to 8 are passed to the parent or have
     * their tags cleared below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets both bits, so the first executeBindings does a full pass.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.studymetro.attendee.R.id.icon, 9);
        viewIdMap.put(com.studymetro.attendee.R.id.last_grey_area, 10);
    }

    public SessionStatusBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private SessionStatusBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ZTextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[3], (ZTextView) bindings[8]);
        ImageView iconView = (ImageView) bindings[9];
        View lastGreyArea = (View) bindings[10];

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Clears the tag on each bound view once the bindings are found; the root's tag is cleared
        // just above.
        this.titleView.setTag((Object) null);
        this.micIcon.setTag((Object) null);
        this.cameraIcon.setTag((Object) null);
        this.handIcon.setTag((Object) null);
        this.pinIcon.setTag((Object) null);
        this.shareIcon.setTag((Object) null);
        this.moreIcon.setTag((Object) null);
        this.statusView.setTag((Object) null);
        view.setTag(com.studymetro.attendee.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, yet modelDirty = 3 & 2 = 2 is non-zero, so a full invalidation
            // refreshes the views as well as the colours.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // A model of another type fails this cast with ClassCastException; null is accepted and
        // blanks the views on the next pass.
        this.model = (StatusItem) model;
        synchronized (this) {
            // Bit 1 only: the next pass refreshes text and icons but leaves the colours, since 3 &
            // 1 = 1 while 2 & 1 = 0.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared under the lock, so a change made during the pass marks the binding
            // dirty again.
            this.dirtyFlags = 0;
        }
        StatusItem model = this.model;
        long modelDirty = 3L & dirtyFlags;
        boolean titleVisible = false;
        String statusText;
        String shareIconUrl;
        String moreIconUrl;
        String titleText;
        String micIconUrl;
        String pinIconUrl;
        String cameraIconUrl;
        String handIconUrl;
        boolean statusVisible;
        if (modelDirty != 0L) {
            // A null model gives null text and URLs with the flag false, so after the flip below
            // the title row shows and the status row hides.
            if (model != null) {
                titleVisible = model.showStatus;
                handIconUrl = model.handIconUrl;
                cameraIconUrl = model.cameraIconUrl;
                pinIconUrl = model.pinIconUrl;
                micIconUrl = model.micIconUrl;
                titleText = model.titleText;
                moreIconUrl = model.moreIconUrl;
                shareIconUrl = model.shareIconUrl;
                statusText = model.statusText;
            } else {
                statusText = null;
                handIconUrl = null;
                cameraIconUrl = null;
                pinIconUrl = null;
                micIconUrl = null;
                titleText = null;
                moreIconUrl = null;
                shareIconUrl = null;
            }
            // the status row shows when the flag is set, the title row otherwise
            statusVisible = titleVisible;
            // XOR with true negates the flag.
            titleVisible ^= true;
        } else {
            statusVisible = false;
            statusText = null;
            shareIconUrl = null;
            handIconUrl = null;
            cameraIconUrl = null;
            pinIconUrl = null;
            micIconUrl = null;
            titleText = null;
            moreIconUrl = null;
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setVisibility(BindingAdapters.toVisibility(titleVisible));
            ActivityUtils.loadImage(this.micIcon, micIconUrl);
            ActivityUtils.loadImage(this.cameraIcon, cameraIconUrl);
            ActivityUtils.loadImage(this.handIcon, handIconUrl);
            ActivityUtils.loadImage(this.pinIcon, pinIconUrl);
            ActivityUtils.loadImage(this.shareIcon, shareIconUrl);
            ActivityUtils.loadImage(this.moreIcon, moreIconUrl);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(BindingAdapters.toVisibility(statusVisible));
        }
        // Colour is set only on a full invalidation, not on each model change.
        if ((2 & dirtyFlags) != 0) {
            ColorResources.setColor(this.titleView, "secondaryTextColor", 0.54f, null);
            ColorResources.setColor(this.statusView, "secondaryTextColor", 0.54f, null);
        }
    }
}
