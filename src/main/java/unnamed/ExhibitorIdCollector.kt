/*
 * Parses a response body as JSON, reads its "exhibitors" object and keeps the keys whose value is
 * a non-empty array. Those keys replace NetworkTablesStore.exhibitorIds, and then the refresh and
 * update listeners are notified.
 */
package unnamed

import com.google.gson.JsonArray

import com.google.gson.JsonObject

import okhttp3.ResponseBody

internal object ExhibitorIdCollector : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        // The cast throws if "exhibitors" is missing or is not an object. For example,
        // {"a":[1],"b":[]} yields only "a".
        val exhibitorsObj = GsonProvider.getGson()
            .fromJson(p1.string(), JsonObject::class.java)
            .get("exhibitors") as JsonObject
        // Keeps the keys of exhibitors whose entry is a non-empty array.
        val ids = exhibitorsObj.keySet().filter { key ->
            val element = exhibitorsObj.get(key)
            element is JsonArray && element.size() > 0
        }
        // A fresh list is assigned before filling, so ids from earlier calls do not remain.
        NetworkTablesStore.exhibitorIds = ArrayList()
        NetworkTablesStore.exhibitorIds.addAll(ids)
        GlobalEventHolder.refreshListener?.onRefresh()
        GlobalEventHolder.updateListener?.onUpdate()
    }
}
