package unnamed

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQuestions

internal class QnReactionUpdater(private val reaction: OnAirRoomQnReactions, private val liked: Boolean, private val sessionId: String, private val question: OnAirRoomQuestions, private val listener: ReactionCallback) :
    Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // The old reaction is removed locally first, whatever the new state is.
        NetworkTablesStore.removeReaction(reaction.id)
        EventRepository.OnAirActions.run {
            // A new reaction is posted only when liked differs from whether the old reactionType
            // was 1. Otherwise the deletion is reported.
            if (liked != (reaction.reactionType == 1)) {
                postQuestionReaction(sessionId,question,liked,null,listener)
            } else {
                listener.onReactionDeleted(reaction.id)
            }
        }
    }
}
