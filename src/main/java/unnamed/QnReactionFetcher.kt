/*
 * Reads a reaction response. The body is parsed as JSON, its onAirRoomQnReaction string is
 * deserialized with Gson into OnAirRoomQnReactions, and the result is added to NetworkTablesStore
 * and handed to the listener.
 */
package unnamed

import okhttp3.ResponseBody

import com.google.gson.Gson

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions

internal class QnReactionFetcher(private val listener: ReactionListener) :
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
