/*
 * Computes, once in its constructor, everything a preview row shows for one exhibitor: the logo
 * URL, the action label, the wishlist visibility and the bookmark icon. It reads the shared set of
 * active booth ids in NetworkTablesStore, the current UserSession and the interested-exhibitor
 * table. The fields reflect that state at construction time and are never refreshed afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.expo.InterestedExhibitor;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;

public final class ExhibitorPreviewItem extends ViewHolderBase {
    public final Drawable icon;
    public final InterestedExhibitor interestedExhibitor;
    public final String label;
    public final String logoImage;
    public final int wishlistVisibility;
    public final ExhibitorEntity exhibitor;
    public final String actionLabel;

    public ExhibitorPreviewItem(Context context, ExhibitorEntity exhibitor) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.exhibitor = exhibitor;
        BackstageDatabase database = BackstageDatabase.holder.getInstance();
        // An empty logo resource gives a null URL. Otherwise the URL is built from the portal and
        // event ids inherited from ViewHolderBase.
        this.logoImage = exhibitor.getLogoResource().length() == 0 ? null : AppConfig.getOnAirResourceUrl(this.portalId, exhibitor.getLogoResource(), this.eventId);
        NetworkTablesStore store = NetworkTablesStore.INSTANCE;
        if (NetworkTablesStore.activeBoothIds.contains(exhibitor.getId())) {
            UserSession session = UserSession.INSTANCE;
            String currentBoothId = session.getExhibitorId();
            // the booth being viewed right now gets its own label
            this.label = currentBoothId != null && currentBoothId.length() != 0 && Intrinsics.areEqual(session.getExhibitorId(), exhibitor.getId()) ? context.getString(R.string.booth_viewing) : LanguageStrings.get("lbl.member.view.profile");
        } else {
            this.label = LanguageStrings.get("lbl.member.view.profile");
        }
        this.actionLabel = this.label;
        // A stored row for this exhibitor id means the user has marked interest, and that choice
        // picks the icon below.
        this.interestedExhibitor = BackstageDatabase.holder.getInstance().interestedExhibitorDao().getById(exhibitor.getId());
        // The values 0 and 4 are View.VISIBLE and View.INVISIBLE. For booths that are not active,
        // the wishlist control is hidden but keeps its space in the layout.
        this.wishlistVisibility = NetworkTablesStore.activeBoothIds.contains(exhibitor.getId()) ? 0 : 4;
        this.icon = context.getDrawable(this.interestedExhibitor == null ? R.drawable.ic_wishlist : R.drawable.ic_bookmarked);
    }
}
