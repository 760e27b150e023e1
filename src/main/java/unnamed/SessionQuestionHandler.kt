/*
 * Saves the response's questions through NetworkTablesStore.saveQuestions. Reactions and replies
 * are appended rather than replaced, so each response adds to earlier entries.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionQuestionResponse

internal object SessionQuestionHandler : (SessionQuestionResponse) -> Unit {
    override fun invoke(sessionQuestionResponse: SessionQuestionResponse) {
        NetworkTablesStore.saveQuestions(sessionQuestionResponse.onAirRoomQuestions)
        NetworkTablesStore.reactions.addAll(sessionQuestionResponse.onAirRoomQnReactions)
        NetworkTablesStore.replies.addAll(sessionQuestionResponse.onAirRoomQnReplies)
    }
}
