package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.view.TimeStampView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

/**
 * Dirty bits: 1 means the view model changed, 2 means a full rebind was requested. Mask 3 covers
 * both.
 */
public final class ReplyItemBinding extends ReplyItemBindingBase {
    public static final SparseIntArray sIncludes;

    public long mDirtyFlags;
    public final TimeStampView timeStampView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sIncludes = sparseIntArray;
        // The more icon is not bound by an expression, so it takes index 5 of the 6 bound views.
        sparseIntArray.put(R.id.item_reply_more_iv, 5);
    }

    public ReplyItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sIncludes));
    }

    /**
     * objArr holds the bound views: 0 is the root, 1 is the avatar, 2 is the username, 3 is the
     * timestamp, 4 is the reply text, 5 is the more icon.
     */
    private ReplyItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ZTextView) objArr[4], (ImageView) objArr[5], (AvatarView) objArr[1], (ZTextView) objArr[2]);
        this.mDirtyFlags = -1;
        ((ZTextView) this.itemReplyTitleTv).setTag(null);
        ((AvatarView) this.itemReplyUserIv).setTag(null);
        ((ZTextView) this.itemReplyUsernameTv).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        TimeStampView timeStampView2 = (TimeStampView) objArr[3];
        this.timeStampView = timeStampView2;
        timeStampView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and drops any earlier bits before scheduling a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ReplyItemViewModel) object, fieldId);
    }

    @Override
    public final boolean c0(Object obj) {
        updateRegistration(0, (ReplyItemViewModel) obj);
        this.viewModel = (ReplyItemViewModel) obj;
        synchronized (this) {
            // Marks the view model as changed so the next binding pass reads it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    private boolean onChangeViewModel(ReplyItemViewModel model, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String reply;
        String userName;
        ProfileMetas profileMeta;
        TimeStampValue timeStamp;
        OnAirRoomQnReplies replies;
        Drawable drawable;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change during binding sets them
            // again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyItemViewModel model = (ReplyItemViewModel) this.viewModel;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            // A null model clears every bound view instead of leaving old content.
            if (model != null) {
                timeStamp = model.timeStamp;
                replies = model.reply;
                userName = model.userName;
                profileMeta = model.profileMeta;
                drawable = model.fallbackDrawable;
            } else {
                drawable = null;
                userName = null;
                profileMeta = null;
                timeStamp = null;
                replies = null;
            }
            if (replies != null) {
                reply = replies.getReply();
            } else {
                reply = null;
            }
        } else {
            profileMeta = null;
            userName = null;
            timeStamp = null;
            reply = null;
            drawable = null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.itemReplyTitleTv, reply);
            ((AvatarView) this.itemReplyUserIv).setFallbackDrawable(drawable);
            ((AvatarView) this.itemReplyUserIv).setProfileMeta(profileMeta);
            TextViewBindingAdapter.setText((ZTextView) this.itemReplyUsernameTv, userName);
            this.timeStampView.setTimeStamp(timeStamp);
        }
    }
}
