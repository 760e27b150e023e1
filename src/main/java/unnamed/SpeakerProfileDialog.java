package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.BackstageDatabase;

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
}
