/*
 * Receives the broadcast sent when a user acts on an announcement notification. It needs the
 * event, portal and announcement ids in the intent extras and does nothing if any of them is
 * missing. When action_click is set, it opens the main activity with those ids and a
 * from_notification flag.
 */
package com.zoho.backstage.pushNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zoho.backstage.AppComponent;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        String eventId = intent != null ? intent.getStringExtra("notification_event_id") : null;
        String portalId = intent != null ? intent.getStringExtra("notification_portal_id") : null;
        String announcementId = intent != null ? intent.getStringExtra("notification_announcement_id") : null;
        if (eventId == null || portalId == null || announcementId == null) {
            return;
        }
        if (intent.getBooleanExtra("action_click", false)) {
            // The target activity class comes from the flavor communicator, so the receiver opens
            // whichever main activity that communicator supplies.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.EMPTY, context, AppComponent.getInstance().getFlavorCommunicator().getMainActivityClass());
            viewIntent.putExtra("notification_event_id", eventId);
            viewIntent.putExtra("notification_portal_id", portalId);
            viewIntent.putExtra("notification_announcement_id", announcementId);
            viewIntent.putExtra("from_notification", true);
            viewIntent.addFlags(469794816);
            context.startActivity(viewIntent);
        }
        // Marking the announcement read runs whether or not action_click was set, as long as all
        // three ids were present.
        AppComponent.getInstance().getRepository().markAnnouncementRead(announcementId, eventId, portalId);
    }
}
