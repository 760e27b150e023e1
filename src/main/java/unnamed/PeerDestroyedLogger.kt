/*
 * Builds a log message on demand, stating that the local peer connection for the stored plugin id
 * was destroyed.
 */
package unnamed

internal class PeerDestroyedLogger(private val pluginId: Long) : () -> Any? {

  override fun invoke(): Any? {
    return "The local peer connection for the plugin id '$pluginId' is destroyed."
  }
}
