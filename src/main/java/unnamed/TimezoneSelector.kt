package unnamed

import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.TimezonesEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The time zones the user can pick from ([BackstageApi.getTimezones], kept in the database so the
 * list also shows offline), the search over them, and the pick, which is stored in [UserSession].
 */
class TimezoneSelector(
    private val api: BackstageApi = ApiClientProvider.api,
    private val database: BackstageDatabase = BackstageDatabase.getInstance(),
) {

    /** Told which row of the list was tapped. */
    fun interface TimezoneItemClickListener {
        fun onTimezoneClick(timezone: TimezonesEntity)
    }

    /** The stored time zones, or, when none are stored yet, the server's list (then stored). */
    fun load(): Single<List<TimezonesEntity>> =
        Single.fromCallable { database.timezonesDao().getAll() }
            .flatMap { stored ->
                if (stored.isNotEmpty()) {
                    Single.just(stored)
                } else {
                    api.getTimezones()
                        .map { response ->
                            response.timezones.map { TimezonesEntity(value = it.id, label = it.name ?: it.id) }
                        }
                        .doOnSuccess { database.timezonesDao().insertAll(it) }
                }
            }
            .subscribeOn(Schedulers.io())

    /** The time zones whose name or id contains [query], ignoring case; all of them for a blank one. */
    fun filter(all: List<TimezonesEntity>, query: CharSequence?): List<TimezonesEntity> =
        if (query.isNullOrBlank()) {
            all
        } else {
            all.filter { it.label?.contains(query, true) == true || it.value.contains(query, true) }
        }

    /** Makes [timezone] the one the event's times are shown in. */
    fun select(timezone: TimezonesEntity) {
        UserSession.setTimeZone(timezone.value)
    }
}
