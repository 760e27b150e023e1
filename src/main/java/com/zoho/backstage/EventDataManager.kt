package com.zoho.backstage

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Announces which stored events were just refreshed from the server, for screens showing them.
 */
object EventDataManager {

    private val updates = PublishSubject.create<List<String>>()

    @JvmStatic
    fun onEventsUpdated(eventIds: List<String>) {
        updates.onNext(eventIds)
    }

    /** The ids of each batch of refreshed events, from the moment of subscription. */
    @JvmStatic
    fun eventUpdates(): Observable<List<String>> = updates
}
