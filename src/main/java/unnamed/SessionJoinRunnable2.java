/*
 * Runs one of two UI updates on a SessionJoinActivity, and the constructor used decides which one.
 * Mode 0 removes a subscriber from the activity's subscriber map and tells the subscribers adapter
 * the position that was removed. Mode 1 treats its string as an event logo URL and shows either
 * the logo or the event name. It then hides the expo icon and fills the title from the networking
 * table, the exhibitor record or the session name, according to the current module in UserSession.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;
import com.zoho.backstage.view.imageView.ZImageView;

import java.util.Set;

public final class SessionJoinRunnable2 implements Runnable {
    /**
     * 0 selects the subscriber-removal branch, and any other value selects the header branch. Only
     * the constructors set it.
     */
    public final int mode;
    public final SessionJoinActivity activity;
    /**
     * Holds a numeric subscriber id in mode 0 and an event logo URL in mode 1. Only mode 1
     * tolerates null here.
     */
    public final String userId;

    public SessionJoinRunnable2(SessionJoinActivity activity, String userId) {
        this.mode = 0;
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * Has the same parameter types as the other constructor in swapped order. Argument order alone
     * picks mode 1.
     */
    public SessionJoinRunnable2(String userId, SessionJoinActivity activity) {
        this.mode = 1;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SessionJoinActivity joinActivity = this.activity;
                String subscriberId = this.userId;
                int i = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(joinActivity, "this$0");
                Intrinsics.checkNotNullParameter(subscriberId, "$userId");
                // Parses the id as a long, so a non-numeric id throws NumberFormatException. If no
                // subscriber has this key, nothing changes.
                if (joinActivity.subscribersMap.containsKey(Long.parseLong(subscriberId))) {
                    Set<Long> keySet = joinActivity.subscribersMap.keySet();
                    Intrinsics.checkNotNullExpressionValue(keySet, "subscribers.keys");
                    // The position must be read before the removal below, because afterwards the
                    // key is gone from the set. For keys 5, 9 and 12, removing 9 gives index 1,
                    // and notifyItemRemoved(1) is sent.
                    int index = CollectionsKt.indexOf(keySet, Long.parseLong(subscriberId));
                    joinActivity.subscribersMap.remove(Long.valueOf(Long.parseLong(subscriberId)));
                    joinActivity.getSubscribersAdapter().notifyItemRemoved(index);
                    return;
                }
                return;
            default:
                String eventLogoUrl = this.userId;
                final SessionJoinActivity activity = this.activity;
                int i2 = SessionJoinActivity.initialIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int noLogo = 0;
                // Both null and "" count as having no logo.
                if (eventLogoUrl == null || eventLogoUrl.length() == 0) {
                    noLogo = 1;
                }
                // With no logo, the image and divider are hidden and the event name, read from the
                // database by event id, is shown. With a logo, the reverse happens and the URL is
                // loaded into the image.
                if (noLogo != 0) {
                    ZImageView zImageView = activity.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView, "baseBinding.activitySessionJoinEventIv");
                    ViewVisibility.hide(zImageView);
                    View view = activity.getBaseBinding().activitySessionJoinDiv1;
                    Intrinsics.checkNotNullExpressionValue(view, "baseBinding.activitySessionJoinDiv1");
                    ViewVisibility.hide(view);
                    TextView textView = activity.getBaseBinding().activitySessionJoinEventNameTv;
                    Intrinsics.checkNotNullExpressionValue(textView, "baseBinding.activitySessionJoinEventNameTv");
                    ViewVisibility.show(textView);
                    activity.getBaseBinding().activitySessionJoinEventNameTv.setText(activity.database.eventDao().getEventName(activity.getEventId()));
                } else {
                    ZImageView zImageView2 = activity.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView2, "baseBinding.activitySessionJoinEventIv");
                    ActivityUtils.loadImage(zImageView2, eventLogoUrl);
                    ZImageView zImageView3 = activity.getBaseBinding().activitySessionJoinEventIv;
                    Intrinsics.checkNotNullExpressionValue(zImageView3, "baseBinding.activitySessionJoinEventIv");
                    ViewVisibility.show(zImageView3);
                    View view2 = activity.getBaseBinding().activitySessionJoinDiv1;
                    Intrinsics.checkNotNullExpressionValue(view2, "baseBinding.activitySessionJoinDiv1");
                    ViewVisibility.show(view2);
                    TextView textView2 = activity.getBaseBinding().activitySessionJoinEventNameTv;
                    Intrinsics.checkNotNullExpressionValue(textView2, "baseBinding.activitySessionJoinEventNameTv");
                    ViewVisibility.hide(textView2);
                }
                // The expo icon is hidden on every run, and only a found exhibitor makes it
                // visible again.
                ZImageView zImageView4 = activity.getBaseBinding().activitySessionJoinExpoIconIv;
                Intrinsics.checkNotNullExpressionValue(zImageView4, "baseBinding.activitySessionJoinExpoIconIv");
                ViewVisibility.hide(zImageView4);
                String module = UserSession.INSTANCE.getCurrentModule();
                // A null module leaves the title unchanged.
                if (module != null) {
                    // Compares the hash first and then equals, so only the exact strings
                    // NETWORKING, EXHIBITORS and SESSIONS change the title. Any other module
                    // leaves it as it was.
                    int hashCode = module.hashCode();
                    if (hashCode != -2107260771) {
                        if (hashCode != -1860626249) {
                            if (hashCode == 6869748 && module.equals("NETWORKING")) {
                                TextView textView3 = activity.getBaseBinding().activitySessionJoinTitleTv;
                                NetworkTables networkTables = activity.networkTable;
                                // In the networking module the activity's network table must be
                                // set, or checkNotNull throws NullPointerException.
                                Intrinsics.checkNotNull(networkTables);
                                textView3.setText(networkTables.getName());
                                return;
                            }
                            return;
                        } else if (module.equals("EXHIBITORS")) {
                            ExhibitorDao exhibitorDao = BackstageDatabase.holder.getInstance().exhibitorDao();
                            String exhibitorId = activity.exhibitorId;
                            // A null exhibitor id throws here. An id with no stored exhibitor
                            // leaves the icon hidden and the title unchanged.
                            Intrinsics.checkNotNull(exhibitorId);
                            ExhibitorEntity exhibitor = exhibitorDao.getExhibitor(exhibitorId);
                            if (exhibitor != null) {
                                // The logo URL is built only from a non-empty logo resource, but a
                                // found exhibitor's icon is shown and its name set as the title
                                // either way.
                                if (exhibitor.getLogoResource().length() > 0) {
                                    String imageUrl = AppConfig.getOnAirResourceUrl(activity.getPortalId(), exhibitor.getLogoResource(), activity.getEventId());
                                    ActivityUtils.loadImage(activity.getBaseBinding().activitySessionJoinExpoIconIv, imageUrl);
                                }
                                ZImageView zImageView6 = activity.getBaseBinding().activitySessionJoinExpoIconIv;
                                Intrinsics.checkNotNullExpressionValue(zImageView6, "baseBinding.activitySessionJoinExpoIconIv");
                                ViewVisibility.show(zImageView6);
                                activity.getBaseBinding().activitySessionJoinTitleTv.setText(exhibitor.getName());
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else if (module.equals("SESSIONS")) {
                        // Looks up the name by the activity's session id, and whatever the lookup
                        // returns is set as the title.
                        String sessionName = activity.database.sessionDao().getSessionName(activity.sessionId);
                        activity.getBaseBinding().activitySessionJoinTitleTv.setText(sessionName);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
