/*
 * Turns a response body into one OnAirRoomQnReactions object by decoding the JSON's
 * onAirRoomQnReaction string field with Gson. It then stores the reaction in NetworkTablesStore
 * before notifying the listener.
 */
package unnamed

import okhttp3.ResponseBody

import com.google.gson.Gson

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions

internal class QnReactionRefresher(private val listener: ReactionListener) :
    Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        val json = ActivityUtils.toJsonObject(p1.string())
        val reaction = json.getString("onAirRoomQnReaction").let { GsonProvider.getGson().fromJson(it, OnAirRoomQnReactions::class.java) }
        EventRepository.OnAirActions.run {
            NetworkTablesStore.addReaction(reaction)
            listener.onReactionSaved(reaction)
        }
    }
}
