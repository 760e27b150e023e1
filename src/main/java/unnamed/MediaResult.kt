package unnamed

/** The outcome of a media-server request: its data, or how it failed. */
sealed class MediaResult<out T> {
    /** The request succeeded; [data] is the parsed response, null when there is none. */
    class Success<out T>(val data: T?) : MediaResult<T>()

    /** The request failed. */
    sealed class Failure : MediaResult<Nothing>() {
        /** The server answered with an error [code]. */
        class Response(val code: Int?, val mediaError: MediaError?) : Failure()

        /** The request failed without a server error code. */
        class Error(val mediaError: MediaError?) : Failure()

        /** The request could not be completed: [throwable] says why. */
        class Thrown(val throwable: Throwable) : Failure()
    }
}
