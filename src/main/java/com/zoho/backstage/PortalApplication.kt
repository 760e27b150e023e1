package com.zoho.backstage

import android.app.Application
import com.studymetro.attendee.R
import com.zoho.backstage.pushNotifications.MyFirebaseMessagingService
import java.util.Properties
import unnamed.LanguageStrings

/**
 * The application: the process-wide instance that the rest of the app reaches through
 * [getInstance], and the holder of the app's object graph ([AppComponent]).
 */
class PortalApplication : Application() {

    private lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = AppComponent(this)
        // The app's texts by key, as shipped with it.
        val texts = Properties()
        assets.open("language_strings.properties").reader().use(texts::load)
        LanguageStrings.update(texts.stringPropertyNames().associateWith(texts::getProperty))
        // The channel that push notifications are posted on.
        MyFirebaseMessagingService.createNotificationChannel2(this)
    }

    /** The app's object graph, built once in [onCreate]. */
    fun component(): AppComponent = component

    companion object {
        private lateinit var instance: PortalApplication

        @JvmStatic
        fun getInstance(): PortalApplication = instance

        /** The privacy policy that ships with the app, used when a portal's own policy has no URL. */
        @JvmField
        val defaultPrivacyPolicyUrl: Lazy<String> = lazy { instance.getString(R.string.privacy_policy_url) }

        /** The terms of service that ship with the app, used when a portal's own terms have no URL. */
        @JvmField
        val defaultTermsOfServiceUrl: Lazy<String> = lazy { instance.getString(R.string.terms_of_service_url) }
    }
}
