/*
 * Stores a session question response: questions go through saveQuestions, while reactions and
 * replies are appended to NetworkTablesStore's collections.
 */
package unnamed

import com.zoho.backstage.model.onAir.SessionQuestionResponse

internal object QuestionSessionHandler : Function1<SessionQuestionResponse, Unit> {
    override fun invoke(p1: SessionQuestionResponse) {
        NetworkTablesStore.saveQuestions(p1.onAirRoomQuestions)
        NetworkTablesStore.reactions.addAll(p1.onAirRoomQnReactions)
        NetworkTablesStore.replies.addAll(p1.onAirRoomQnReplies)
    }
}
