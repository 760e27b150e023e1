/*
 * Turns incoming push messages into system notifications and keeps the device's push token
 * registered with each portal. onMessageReceived reads the JSON in the payload's "addInfo" entry
 * and picks title and text by its "module" field. It then posts a notification whose tap opens
 * EventActivity with the event, the portal and the raw payload, or it hands announcements without
 * text to AnnouncementNotifier. onNewToken compares the new token with the stored one and re-sends
 * it for every stored registration. Both paths use the channel id "my_channel_id", which
 * createNotificationChannel2 registers on Android O and later.
 */
package com.zoho.backstage.pushNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.notifications.NotificationRegistererEntity
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AnnouncementNotifier
import unnamed.appContext
import unnamed.ApiClientProvider
import unnamed.noNullOrEmpty
import unnamed.toJSONObject
import unnamed.toJsonOrNull
import unnamed.toUnitApiObservable

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onDeletedMessages() {
    }

    override fun onMessageSent(p0: String) {
    }

    override fun onSendError(p0: String, e: Exception) {
    }

    /**
     * Only data messages with an "addInfo" entry are handled here. Without it, nothing is posted.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNullOrEmpty().not()) {
            val notificationPayloadData = remoteMessage.data

            val addInfoDataJson: JSONObject? = notificationPayloadData["addInfo"]?.toJsonOrNull()
            if (addInfoDataJson != null) {
                val eventId = addInfoDataJson.optString("eventId") ?: return
                val portalId = addInfoDataJson.optString("portalId") ?: return
                val message: String?
                val title: String
                val notifyChannelTitle: String?
                val addInfo: String
                // The module decides where title and text come from: "user_profiles" and "channel"
                // have their own fields, and any other module is treated as an announcement, with
                // "poll" as a variant.
                if (addInfoDataJson["module"] == "user_profiles") {
                    title = addInfoDataJson.optString("subTitle") ?: ""
                    message = addInfoDataJson.optString("body")
                    notifyChannelTitle = null
                    addInfo = addInfoDataJson.toString()
                } else if (addInfoDataJson["module"] == "channel") {
                    // The chat message is nested as JSON inside strings twice, so for
                    // {"data":"{\"msg\":\"{\\\"by\\\":\\\"Ann\\\",\\\"msg\\\":\\\"Hi\\\"}\"}"} the
                    // title is "Ann" and the text "Hi". Missing keys here make getString throw
                    // instead of falling back.
                    val data = addInfoDataJson.getString("data").toJSONObject().getString("msg").toJSONObject()
                    title = data.optString("by")
                    message = data.optString("msg")
                    // The payload string is passed on exactly as received rather than
                    // re-serialized from the parsed object.
                    addInfo = notificationPayloadData.get("addInfo") ?: ""
                    // Group channels show their name as sub text. Direct chats leave it empty.
                    notifyChannelTitle = if (!addInfoDataJson.optBoolean("isDirectChat")) {
                        addInfoDataJson.optString("channelName")
                    } else {
                        null
                    }
                } else {
                    if (addInfoDataJson["module"] == "poll") {
                        // For polls the title is the top-level "msg" entry and the announcement
                        // title becomes the body text.
                        title = notificationPayloadData.get("msg") ?: ""
                        message = addInfoDataJson.optString("announcementTitle") ?: ""
                    } else {
                        title = addInfoDataJson.optString("announcementTitle") ?: ""
                        message = addInfoDataJson.optString("announcementMessage") ?: ""
                    }
                    addInfo = addInfoDataJson.toString()
                    notifyChannelTitle = null
                    // An announcement that comes without its text is shown by its title and its
                    // text fetched from the portal (AnnouncementNotifier schedules the prefetch).
                    val announcementId = addInfoDataJson.optString("announcementId")
                    if (announcementId.isNotEmpty() && !addInfoDataJson.has("announcementMessage")) {
                        AnnouncementNotifier.showAnnouncementNotification(this, eventId, portalId, announcementId, title, null, null, addInfo)
                        return
                    }
                }

                // CLEAR_TOP with SINGLE_TOP reuses a running EventActivity at the top of the
                // stack, which then receives these extras through onNewIntent instead of a new
                // instance being created.
                val activityIntent = Intent(this, EventActivity::class.java).apply {
                    putExtra("state_event_id", eventId)
                    putExtra("state_portal_id", portalId)
                    putExtra("PushNotification", addInfo)
                    putExtra("from_notification", true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                // Every notification shares request code 0, so CANCEL_CURRENT drops the previous
                // PendingIntent and the tap always carries the latest message's extras.
                val pendingIntent =
                    PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                val smallIconTint = ContextCompat.getColor(this, R.color.notification_small_icon)
                val notificationBuilder = NotificationCompat.Builder(this, "my_channel_id")

                // getIdentifier returns 0 when no drawable has this name, and the launcher icon is
                // used in that case.
                val notificationSmallIconId = appContext.resources.getIdentifier("ic_notification_small", "drawable", appContext.packageName)

                notificationBuilder.apply {
                    setSmallIcon(
                        if (notificationSmallIconId == 0) {
                            R.mipmap.ic_launcher
                        } else {
                            notificationSmallIconId
                        }
                    )
                    setColor(smallIconTint)
                    setContentTitle(title)
                    setSubText(notifyChannelTitle)
                    setContentText(message)
                    // This priority only matters before Android O. From O on, the HIGH importance
                    // of the channel decides.
                    priority = NotificationCompat.PRIORITY_DEFAULT
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                }

                // The fixed id 23 with a null tag makes each new notification replace the one
                // shown before.
                NotificationManagerCompat.from(this).notify(null, 23, notificationBuilder.build())
            }
        }

        // Loads the notification part of the message
        remoteMessage.notification
    }

    /**
     * The work runs on a GlobalScope coroutine, so database access stays off the main thread.
     */
    override fun onNewToken(token: String) {
        GlobalScope.launch {
            val dao = BackstageDatabase.getInstance().notificationRegistererDao()

            // With no stored token the device was never registered, and there is nothing to
            // update.
            val storedToken = dao.getStoredDeviceToken() ?: return@launch

            if (storedToken != token) {
                val allRegistrations = dao.getAllRegistrations().noNullOrEmpty() ?: return@launch

                // Registrations saved under a different token are deleted locally. They are still
                // included in the update requests built below.
                val failedRegistrations = allRegistrations
                    .filter { it.deviceInstanceId != token }
                failedRegistrations.forEach { dao.deleteByPortalId(it.portalId) }

                // Portals without a saved portal token, and calls that return null, are skipped.
                val updateRequests = allRegistrations.mapNotNull { registeredStatus ->
                    val portalId = registeredStatus.portalId
                    BackstageDatabase.getInstance().portalTokenDao().getPortalToken(portalId)?.let { portalToken ->
                        ApiClientProvider.get(portalId).updateDeviceToken(
                            portalId,
                            token,
                            portalToken
                        )?.toUnitApiObservable(false)
                            ?.doOnSuccess {
                                // A new row with the new token is stored only after that portal
                                // accepts the update.
                                dao.insert(NotificationRegistererEntity(portalId, token))
                            }
                            ?.subscribeOn(Schedulers.io())
                    }
                }

                // The requests only run once this subscription is made, each on the io scheduler.
                // Success and failure are both ignored.
                Single.zip(updateRequests) { Unit }
                    .subscribeBy(onSuccess = { }, onError = { })
            }
        }
    }

    companion object {
        /**
         * Needs to run before notifications are posted, because the builder uses the same id
         * "my_channel_id". Below Android O this does nothing.
         */
        fun createNotificationChannel2(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.channel_announcements)
                val descriptionText = context.getString(R.string.channel_announcements_description)
                // With HIGH importance the channel's notifications can make a sound and show as
                // heads-up.
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel("my_channel_id", name, importance)
                mChannel.description = descriptionText
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
    }
}
