package unnamed

import com.zoho.backstage.model.onAir.SessionQuestionResponse

internal object SessionQuestionHandler : (SessionQuestionResponse) -> Unit {
    override fun invoke(sessionQuestionResponse: SessionQuestionResponse) {
        OnAirCache.cacheQuestions(sessionQuestionResponse.onAirRoomQuestions)
        // Reactions and replies are added to the existing cache; nothing is cleared first.
        OnAirCache.reactions.addAll(sessionQuestionResponse.onAirRoomQnReactions)
        OnAirCache.replies.addAll(sessionQuestionResponse.onAirRoomQnReplies)
    }
}
