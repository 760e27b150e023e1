/*
 * Builds a destroyed-peer log message on demand, reading the plugin id from the connection when
 * invoked, so the message uses the id held at that moment.
 */
package unnamed

internal class PeerDestroyedWithIdLogger(private val localConnection: LocalConnectionImpl) : () -> Any? {

  override fun invoke(): Any? {
    return "The local peer connection for the plugin id '${localConnection.pluginId}' is destroyed."
  }
}
