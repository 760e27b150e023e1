package unnamed

/**
 * Why a part of the conference failed, as its listeners are told: a connection cause, an audio
 * failure, an ICE connection failure.
 */
interface FailureReason
