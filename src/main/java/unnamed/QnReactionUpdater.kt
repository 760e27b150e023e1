/*
 * After the server responds, removes the stored reaction qnReaction and then either applies a new
 * reaction or reports the removal to rcb.
 */
package unnamed

import okhttp3.ResponseBody

import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import kotlin.jvm.internal.Lambda

class QnReactionUpdater(
    val qnReaction: OnAirRoomQnReactions,
    val upvote: Boolean,
    val chatId: String,
    val question: OnAirRoomQuestions,
    val rcb: ReactionListener
) : Lambda<Unit>(1), Function1<ResponseBody, Unit> {

    override fun invoke(p1: ResponseBody) {
        NetworkTablesStore.removeReaction(qnReaction.id)
        // Type 1 counts as an upvote: for example, an old type 1 with upvote false calls
        // toggleQuestionReaction, while a matching kind reports removal.
        if (upvote != (qnReaction.reactionType == 1)) {
            EventRepository.toggleQuestionReaction(
                chatId, question,
                upvote, null, rcb
            )
        } else {
            rcb.onReactionRemoved(qnReaction.id)
        }
    }
}
