package unnamed

/**
 * The status of a response frame on the event stream: the request was received ([ACK]), it
 * succeeded ([SUCCESS]) or the server failed it ([SERVER_ERROR]).
 */
enum class ResponseStatus {
    ACK,
    SUCCESS,
    SERVER_ERROR,
}
