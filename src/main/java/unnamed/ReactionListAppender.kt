/*
 * Appends all reactions in the received list to NetworkTablesStore.reactions, after any already
 * held.
 */
package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions

internal object ReactionListAppender:Function1<List<OnAirRoomQnReactions>, Unit> {
    override fun invoke(p1: List<OnAirRoomQnReactions>) {
        NetworkTablesStore.reactions.addAll(p1)
    }
}
