package com.zoho.backstage.pushNotifications

import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.notifications.NotificationRegistererEntity
import com.zoho.backstage.room.entities.portalToken.PortalTokenEntity
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ApiClientProvider
import unnamed.toRequestBody

/**
 * Registers this device's push token with a portal once a user has signed in to one of its
 * events (`notifications/register`), so the portal's pushes reach the device. On success the
 * token is stored per portal in NotificationRegisterer, which [MyFirebaseMessagingService.onNewToken]
 * updates when Firebase rotates it, and the site session it was registered under in PortalToken,
 * with which the announcement prefetch ([NotificationPreFetchService]) calls the portal.
 */
object PushRegistration {

    @JvmStatic
    fun register(portalId: String, eventId: String, siteSessionId: String) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            val body = JSONObject().put("deviceToken", token).put("os", "android")
            ApiClientProvider.get(portalId)
                .registerDeviceForNotifications(portalId, true, eventId, body.toRequestBody(), siteSessionId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val database = BackstageDatabase.getInstance()
                    database.notificationRegistererDao().insert(NotificationRegistererEntity(portalId, token))
                    database.portalTokenDao().insert(PortalTokenEntity(portalId, siteSessionId))
                }, { })
        }
    }
}
