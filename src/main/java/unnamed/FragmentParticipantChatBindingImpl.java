/*
 * Binds the participant chat screen's layout to one ProfileItem: the profile's name, designation,
 * avatar and preference text with its tint go into the header views, and an included empty-state
 * layout is bound alongside. Changes arrive through setProfile or setVariable, or through
 * onFieldChange when the registered profile or the included binding reports a change; each sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, writes the header views when the profile or invalidate-all bit was set, and always
 * runs the included binding afterwards.
 */
package unnamed;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

public final class FragmentParticipantChatBindingImpl extends DataBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bit 1 marks a change in the included empty-state binding, bit 2 a change of profile, bit 4 a
     * full invalidation.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts too, so a change only in the empty state still reports
        // pending work.
        if (this.onairEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because executeBindings tests the mask 6, which
            // already covers bit 4.
            this.mDirtyFlags = 4L;
        }
        this.onairEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included empty-state binding and local field 1 the profile
        // registered in setProfile; for either, only field id 0 marks it dirty, and any other id
        // returns false without scheduling anything.
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            ProfileItem profileItem = (ProfileItem) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                z = true;
            }
            return z;
        }
        OnairEmptyStateBinding onAirEmptyStateBinding = (OnairEmptyStateBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setProfile(ProfileItem profileItem) {
        // Registering under local id 1 routes the profile's own change notices into onFieldChange.
        updateRegistration(1, profileItem);
        this.profile = profileItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    static {
        // Eighteen binding slots: the included onair_empty_state layout sits inside the layout at
        // slot 1 and takes slot 6, and the views found by id take slots 7 to 17.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"onair_empty_state"}, new int[]{6}, new int[]{com.studymetro.attendee.R.layout.onair_empty_state});
        SparseIntArray viewIds = new SparseIntArray();
        SPARSE_VIEW_IDS = viewIds;
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_tb, 7);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_back_todirect_tv, 8);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_close_iv, 9);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_div_1, 10);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_more_iv, 11);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_div_2, 12);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_recycler_view, 13);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_send_cl, 14);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_type_text_et, 15);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_send_data_iv, 16);
        viewIds.put(com.studymetro.attendee.R.id.fragment_participant_chat_send_msg_pb, 17);
    }

    public FragmentParticipantChatBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, SPARSE_VIEW_IDS));
    }

    private FragmentParticipantChatBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order here must match the base constructor's parameters; a view of another type
        // in the layout fails with a ClassCastException right at construction.
        super(bindingComponent, view, (ZTextView) bindings[8], (ImageView) bindings[9], (ZTextView) bindings[4],
                (OnairEmptyStateBinding) bindings[6], (ZRecyclerView) bindings[13], (ImageView) bindings[16],
                (ProgressBar) bindings[17], (EditText) bindings[15], (ZTextView) bindings[3],
                (AvatarView) bindings[2], (ZTextView) bindings[5]);
        // Views without a field of their own are only cast to check the layout
        View div1View = (View) bindings[10];
        View div2View = (View) bindings[12];
        ImageView moreIv = (ImageView) bindings[11];
        ConstraintLayout sendLayout = (ConstraintLayout) bindings[14];
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[7];
        // Clears the layout tags that mapBindings used to find these views.
        this.designationTv.setTag(null);
        ViewDataBinding binding = this.onairEmptyState;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.nameTv.setTag(null);
        this.avatarView.setTag(null);
        this.preferenceTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tagging the root lets the binding be found again from its view.
        view.setTag(com.studymetro.attendee.R.id.dataBinding, this);
        // Starts fully dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change arriving during the run sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileItem profileItem = this.profile;
        // Mask 6 is the profile bit plus the invalidate-all bit; for flags 1 alone (only the empty
        // state changed) it gives 0, so the header views are left as they were and only the
        // included binding runs.
        long profileDirtyFlags = dirtyFlags & 6L;
        boolean showDesignation = false;
        String designation = null;
        ProfileMetas profileMeta;
        String preferenceText;
        int preferenceColor;
        String name;
        if (profileDirtyFlags != 0L) {
            Boolean designationVisible;
            if (profileItem != null) {
                designationVisible = profileItem.hasDesignation;
                profileMeta = profileItem.profile;
                preferenceText = profileItem.preferenceKey;
                // count is used as a colour int for the preference view's tint below.
                preferenceColor = profileItem.count;
            } else {
                // With no profile every value ends up null or 0 and safeUnbox turns the null
                // visibility into false, so the header is blanked and the designation hidden.
                preferenceColor = 0;
                designationVisible = null;
                profileMeta = null;
                preferenceText = null;
            }
            showDesignation = ViewDataBinding.safeUnbox(designationVisible);
            if (profileMeta != null) {
                designation = profileMeta.getDesignation();
                name = profileMeta.getName();
            } else {
                name = null;
            }
        } else {
            preferenceColor = 0;
            profileMeta = null;
            preferenceText = null;
            name = null;
        }
        if (profileDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.designationTv, designation);
            this.designationTv.setVisibility(BindingAdapters.toVisibility(showDesignation));
            TextViewBindingAdapter.setText(this.nameTv, name);
            this.avatarView.setProfileMeta(profileMeta);
            TextViewBindingAdapter.setText(this.preferenceTv, preferenceText);
            // Background tint lists exist only from API 21, so older devices keep the preference
            // view's own background.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.preferenceTv.setBackgroundTintList(Converters.convertColorToColorStateList(preferenceColor));
            }
        }
        executeBindingsOn(this.onairEmptyState);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any ProfileItem is taken whatever the variable id; any other object is refused with
        // false.
        if (!(obj instanceof ProfileItem)) {
            return false;
        }
        setProfile((ProfileItem) obj);
        return true;
    }
}
