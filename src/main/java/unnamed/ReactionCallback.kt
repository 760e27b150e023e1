package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions

/** Told when the user's reaction to a question has been stored, or taken back. */
interface ReactionCallback {
    fun onReactionSaved(reaction: OnAirRoomQnReactions)

    fun onReactionRemoved(reactionId: String?)
}
