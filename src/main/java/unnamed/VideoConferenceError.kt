package unnamed

/** A failure of the video conference, as its listeners hear it. */
interface VideoConferenceError : FailureReason
