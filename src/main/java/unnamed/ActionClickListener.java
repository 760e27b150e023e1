package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.zoho.backstage.activity.BoothInfoActivity;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;
import com.zoho.backstage.room.entities.onair.ExhibitorEntity;

/**
 * Click actions that carry one value along with their screen, chosen by case id. Case 1: the
 * booth info screen's preview downloads the shown material (the value is its resource id) into
 * Downloads through Android's DownloadManager.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object value;
    public final int caseId;

    public ActionClickListener(Object target, Object value, int caseId) {
        this.target = target;
        this.value = value;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseId == 1) {
            downloadMaterial((BoothInfoActivity) this.target, (String) this.value);
        }
    }

    private static void downloadMaterial(BoothInfoActivity activity, String resource) {
        BackstageDatabase database = BackstageDatabase.getInstance();
        ExhibitorEntity exhibitor = database.exhibitorDao().getExhibitor(activity.getExhibitorId());
        // Without the exhibitor's event and portal there is no URL to download from.
        if (exhibitor == null || exhibitor.getEvent() == null) {
            return;
        }
        EventEntity event = database.eventDao().getById(exhibitor.getEvent());
        if (event == null || event.getPortal() == null) {
            return;
        }
        String url = AppConfig.getOnAirResourceUrl(event.getPortal(), resource, exhibitor.getEvent());
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("X-ZE-SITE-SESSIONID", UserSession.getAuthToken());
        request.setTitle(resource);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, resource);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
