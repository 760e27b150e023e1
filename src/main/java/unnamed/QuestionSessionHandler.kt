package unnamed

import com.zoho.backstage.model.onAir.SessionQuestionResponse

internal object QuestionSessionHandler : Function1<SessionQuestionResponse, Unit> {
    override fun invoke(p1: SessionQuestionResponse) {
        NetworkTablesStore.saveQuestions(p1.onAirRoomQuestions)
        // Reactions and replies are appended to what is stored, not replaced.
        NetworkTablesStore.questionReactions.addAll(p1.onAirRoomQnReactions)
        NetworkTablesStore.questionReplies.addAll(p1.onAirRoomQnReplies)
    }
}
