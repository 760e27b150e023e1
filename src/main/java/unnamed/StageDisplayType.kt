package unnamed

/** What the stage of a live room shows besides the speakers: a poll or a question. */
enum class StageDisplayType {
    POLL,
    QUESTION
}
