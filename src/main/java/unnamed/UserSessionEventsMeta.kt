package unnamed

import com.zoho.backstage.model.networkResponse.Meta

/**
 * The events meta last stored under "eventsMeta" in the "Preferences" preferences, or null when
 * none is stored.
 */
fun UserSession.getEventsMeta(): Meta? =
    getEventsMetaJson()?.let { GsonProvider.getGson().fromJson(it, Meta::class.java) }
