package com.zoho.backstage.model.onAir

/**
 * A live room's questions with their reactions and replies; posting a question returns it in
 * onAirRoomQuestion.
 */
data class SessionQuestionResponse(
    val onAirRoomQuestion: OnAirRoomQuestions? = null,
    val onAirRoomQuestions: List<OnAirRoomQuestions> = emptyList(),
    val onAirRoomQnReactions: List<OnAirRoomQnReactions> = emptyList(),
    val onAirRoomQnReplies: List<OnAirRoomQnReplies> = emptyList()
)
