package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions

/**
 * Told when the user's reaction to a question has been stored or removed; handed to
 * [EventRepository.OnAirActions.toggleQuestionReaction] by the screen that shows the question.
 */
interface ReactionListener {

    /** The new reaction, as the server stored it. */
    fun onReactionSaved(reaction: OnAirRoomQnReactions)

    /** The reaction [reactionId] was removed. */
    fun onReactionRemoved(reactionId: String)
}
