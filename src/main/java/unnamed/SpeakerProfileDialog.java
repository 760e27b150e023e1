package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;

import com.studymetro.attendee.R;

import com.zoho.backstage.activity.ImageDialog;

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.BackstageDatabase;

/**
 * A room member's speaker profile (picture, name, designation, description from the stored
 * profile metas) and the dialog that shows it, opened by a tap on a panelist.
 */
public final class SpeakerProfileDialog extends ViewHolderBase {
    public final String designation;
    public final boolean hasDesignation;
    public final String name;
    public final int position;
    public final ProfileMetas profile;

    static {
        int stable = ProfileMetas.$stable;
    }

    /**
     * member may be null, but then profile is null and checkNotNull throws. A profile that has no
     * ProfileMetas row leaves name and designation null.
     */
    public SpeakerProfileDialog(Context context, OnAirRoomMemberEntity member, int position) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.position = position;
        ProfileMetasDao profileMetasDao = BackstageDatabase.getInstance().profileMetasDao();
        String profile = member != null ? member.getProfile() : null;
        Intrinsics.checkNotNull(profile);
        ProfileMetas profileMetas = profileMetasDao.getByProfile(profile);
        this.profile = profileMetas;
        this.name = profileMetas != null ? profileMetas.getName() : null;
        String designation = profileMetas != null ? profileMetas.getDesignation() : null;
        this.designation = designation;
        // False for a null designation and also for one that StringUtils.isBlank reports as blank.
        this.hasDesignation = !(designation == null || StringsKt.isBlank(designation));
    }

    @Override
    public final void bindViews() {
    }

    /** Opens the profile in a dialog; a tap on the picture shows it full screen. */
    public final void show() {
        ItemSessionSpeakerBinding binding = ItemSessionSpeakerBinding.inflate(ActivityUtils.getInflater(context));
        binding.setSpeaker(this);
        String avatar = profile != null ? profile.getAvatar() : null;
        if (avatar != null && !StringsKt.isBlank(avatar)) {
            // A tap on the picture opens it full screen.
            binding.speakerAvatar.setOnClickListener(v -> ImageDialog.Companion.launch(v.getContext(), avatar));
        }
        Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
