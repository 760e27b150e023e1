/*
 * Posts an Android notification for a pushed announcement and records it locally. It first writes
 * portal, event and notification rows through the Room database. It then builds a tap intent into
 * EventActivity with its parent back stack and a delete broadcast to NotificationActionReceiver. A
 * big-text child notification and a group summary are built and both are posted. When the push
 * carried no description, it also schedules a JobScheduler job for NotificationPreFetchService
 * under the same id, passing the ids, the title and the raw JSON as extras.
 */
package unnamed

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import android.app.Notification
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.PersistableBundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.pushNotifications.NotificationActionReceiver
import com.zoho.backstage.pushNotifications.NotificationPreFetchService
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import com.zoho.backstage.room.entities.eventDetails.portal.PortalEntity
import com.zoho.backstage.room.entities.notifications.NotificationDataEntity

object AnnouncementNotifier {

    /**
     * The drawable is looked up by name at runtime; getIdentifier returns 0 when no such resource
     * exists, and that case falls back to the launcher mipmap.
     */
    fun getNotificationSmallIcon(): Int {
        val icon = AppContextProvider.getAppContext().resources.getIdentifier(
            "ic_notification_small",
            "drawable",
            AppContextProvider.getAppContext().packageName
        )
        return if (icon == 0) R.mipmap.ic_launcher else icon
    }

    @JvmStatic
    fun showAnnouncementNotification(
        context: Context,
        eventId: String,
        portalId: String,
        announcementId: String,
        title: String,
        description: String?,
        bodyText: CharSequence?,
        fullNotificationJson: String
    ) {

        // Save to Room
        NotificationDataEntity(announcementId, eventId, portalId, "announcement").also {
            // The portal and event rows are inserted before the notification row that refers to
            // both of them.
            val dbInstance = BackstageDatabase.getInstance()

            dbInstance.portalDao().insert(PortalEntity(portalId))
            dbInstance.eventDao().insert(EventEntity(id = eventId, portal = portalId))

            dbInstance.notificationDataDao().insert(it)
        }


        // The announcement id's hash serves as the notification id, the pending-intent request
        // code and the job id, so the same announcement posted again replaces its notification,
        // pending intent and job. Two different announcement ids can hash to the same value.
        val notificationId = announcementId.hashCode()
        val intent = Intent(Intent.ACTION_VIEW, Uri.EMPTY, context, EventActivity::class.java).apply {
            putExtra("state_event_id", eventId)
            putExtra("state_portal_id", portalId)
            putExtra("PushNotification", fullNotificationJson)
            putExtra("from_notification", true)

            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        // Builds the back stack and turns it into a pending intent
        val pending = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            // Every intent in the synthesized parent stack gets the event and portal ids, not only
            // the last one, so parent activities also open on this event.
            for (index in 0 until intentCount) {
                editIntentAt(index)?.apply {
                    putExtra("state_event_id", eventId)
                    putExtra("state_portal_id", portalId)
                }
            }
            // Fails with a clear message when nothing was collected. Only the stack root gets
            // the new-task flags. FLAG_UPDATE_CURRENT makes a reused notification id carry the
            // newest extras.
            getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val deleteIntent = Intent(context, NotificationActionReceiver::class.java).apply {
            putExtra("notification_event_id", eventId)
            putExtra("notification_portal_id", portalId)
            putExtra("notification_announcement_id", announcementId)
            putExtra("action_delete", true)
        }

        val notificationColor = ContextCompat.getColor(context, R.color.notification_small_icon)

        // Individual notification
        val builder: Notification = NotificationCompat.Builder(context, "my_channel_id").apply {
            setSmallIcon(getNotificationSmallIcon())
            setContentTitle(title)
            description?.let { setContentText(it) }

            val style = NotificationCompat.BigTextStyle()
            // The visited-event key is the event id joined to the portal id, so "e1" and "p9" look
            // up "e1p9". A stored event name becomes the summary line of the expanded view.
            val hostActivity = BackstageDatabase.getInstance().visitedEventDao().getVisitedEvent(eventId + portalId)
            if (hostActivity?.eventName != null) {
                hostActivity.eventName?.let { style.setSummaryText(it) }
            }
            // The expanded text is the description in bold, a newline, then the body. For example,
            // "Hall B" and "Starts at 10" show a bold "Hall B" above "Starts at 10". A null
            // description leaves an empty bold run, so the body follows a leading newline.
            if (bodyText != null) {
                val message = SpannableStringBuilder("")
                val start = message.length
                message.append(description ?: "")
                message.setSpan(StyleSpan(Typeface.BOLD), start, message.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                message.append("\n")
                message.append(bodyText)
                style.bigText(SpannedString(message))
            }

            setStyle(style)

            // high priority
            priority = NotificationCompat.PRIORITY_HIGH
            color = notificationColor

            setContentIntent(pending)
            setAutoCancel(true)
            setGroup("group_announcements")
            // Dismissing the notification broadcasts the three ids with the delete flag. The
            // request code is the sum of two hashes in Int arithmetic, which wraps around on
            // overflow.
            setDeleteIntent(PendingIntent.getBroadcast(context, eventId.hashCode() + notificationId, deleteIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }.build()

        // Summary notification
        val summaryText: String = context.getString(R.string.channel_announcements)
        val summary: Notification = NotificationCompat.Builder(context, "my_channel_id").apply {
            setContentText(summaryText)
            setSmallIcon(getNotificationSmallIcon())
            color = notificationColor
            val style = NotificationCompat.InboxStyle()
            style.addLine(title)
            style.setSummaryText(summaryText)
            setStyle(style)
            setGroup("group_announcements")
            setGroupSummary(true)
            setAutoCancel(true)
        }.build()

        // The child notification is tagged with the announcement id. The summary uses a null tag
        // and the fixed id 23, so each new announcement replaces the one group summary, whose
        // inbox shows only the latest title.
        NotificationManagerCompat.from(context).apply {
            notify(
                announcementId,
                notificationId,
                builder
            )
            notify(
                null,
                23,
                summary
            )
        }

        // Without a description the notification shows only its title. Scheduling under an
        // existing job id replaces that announcement's pending job, and the job waits for any
        // network connection.
        if (description == null) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(
                JobInfo.Builder(
                    notificationId,
                    ComponentName(
                        context,
                        NotificationPreFetchService::class.java
                    )
                ).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setExtras(PersistableBundle().apply {
                        putString("notification_event_id", eventId)
                        putString("notification_portal_id", portalId)
                        putString("notification_announcement_id", announcementId)
                        putString("announcement_notif_title", title)
                        putString("PushNotification", fullNotificationJson)
                    }).build()
            )
        }
    }
}
