/*
 * Builds, only when invoked, a log line listing the connected streams.
 */
package unnamed

class ConnectStreamSuccessLog(
  private val streams: List<ConnectedStream>
) : () -> String {
  override fun invoke() = "onConnectStreamSuccess() called with streams=$streams"
}
