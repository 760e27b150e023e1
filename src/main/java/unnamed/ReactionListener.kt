package unnamed

/**
 * Handed to [EventRepository.OnAirActions.toggleQuestionReaction] by the screen that shows a
 * question's reactions.
 */
interface ReactionListener
