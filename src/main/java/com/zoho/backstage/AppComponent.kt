package com.zoho.backstage

import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.activity.PrivacyPolicyActivity
import com.zoho.backstage.appSettings.AppSettingsActivity
import com.zoho.backstage.model.EventData
import com.zoho.backstage.onboarding.OnBoardingActivity
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import unnamed.ApiClient
import unnamed.EventDataSource
import unnamed.EventRepository
import unnamed.IdentityManager
import unnamed.ListDataSource
import unnamed.PortalConfig
import unnamed.ToggleOwner
import unnamed.ViewModelFactory

/**
 * The app's object graph: what the screens and services are given instead of building it
 * themselves. Built once by [PortalApplication].
 */
class AppComponent(val application: PortalApplication) {

    /** The flavour's settings and hooks: this app is the portal flavour. */
    val flavorCommunicator: ListDataSource by lazy {
        PortalConfig(application, ApiClient.httpClient, BackstageDatabase.getInstance())
    }

    /** The app's repository: event data, and the follow-up sync of the current event's sessions. */
    val repository: EventRepository by lazy {
        EventRepository(application, EventDataSource {
            val event = EventData.getInstance()
            EventRepository.syncSessionStatus(event.eventId.orEmpty(), event.portalId.orEmpty()).onErrorComplete()
        })
    }

    /** The signed-in identity, one for the app. */
    private val identityManager by lazy { IdentityManager() }

    private val visibility: BehaviorSubject<Boolean> by lazy {
        val subject = BehaviorSubject.createDefault(false)
        AndroidSchedulers.mainThread().scheduleDirect {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = subject.onNext(true)
                override fun onStop(owner: LifecycleOwner) = subject.onNext(false)
            })
        }
        subject
    }

    /** Whether the app is in the foreground, now and on every change. */
    fun visibilityEvents(): Observable<Boolean> = visibility

    /** The user agent the app sends with its real-time channel: app, version and Android release. */
    fun getUserAgent(): String {
        val version = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        return "${application.getString(R.string.app_name)}/$version (Android ${Build.VERSION.RELEASE})"
    }

    /** Gives the app settings screen its view model factory and the flavour. */
    fun inject(activity: AppSettingsActivity) {
        activity.viewModelFactory = ViewModelFactory(
            mapOf(ToggleOwner::class.java to Provider<ViewModel> { ToggleOwner() })
        )
        activity.flavorCommunicator = flavorCommunicator
    }

    /** Gives the event screen the flavour, whose hooks its drawer uses. */
    fun inject(activity: EventActivity) {
        activity.flavorCommunicator = flavorCommunicator
    }

    /** Gives the privacy policy and terms screen the flavour (for the portal's URLs) and the HTTP client. */
    fun inject(activity: PrivacyPolicyActivity) {
        activity.flavorCommunicator = flavorCommunicator
        activity.okHttpClient = ApiClient.httpClient
    }

    /** Gives the onboarding tour the app's identity manager. */
    fun inject(activity: OnBoardingActivity) {
        activity.lassiUserManager = identityManager
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppComponent = PortalApplication.getInstance().component()
    }
}
