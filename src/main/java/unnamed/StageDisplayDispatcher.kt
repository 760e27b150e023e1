/*
 * Forwards a stage display response to the callback, dispatching its poll as POLL and then its
 * question as QUESTION, each only if present. A null response dispatches nothing.
 */
package unnamed

import com.zoho.backstage.model.onAir.StageDisplayDataResponse

internal class StageDisplayDispatcher(
    private val dispatcher: StageDisplayCallback
) : Function1<StageDisplayDataResponse?, Unit> {
    override fun invoke(p0: StageDisplayDataResponse?) {
        if (p0 != null) {
            val displayData = p0.stageDisplayData
            val pollData = displayData.poll
            // Poll and question are checked independently, so one response can cause two
            // dispatches, or none.
            if (pollData != null) {
                dispatcher.dispatch(pollData, StageDisplayType.POLL)
            }
            val questionData = displayData.question
            if (questionData != null) {
                dispatcher.dispatch(questionData, StageDisplayType.QUESTION)
            }
        }
    }
}
