/*
 * Builds, only when invoked, a log line with the streams and the failure cause.
 */
package unnamed

class ConnectStreamFailureLog(
  private val streams: List<ConnectedStream>,
  private val cause: StreamConnectError
) : () -> String {
  override fun invoke() = "onConnectStreamFailure() called with streams=$streams, cause=$cause"
}
