/*
 * Builds a log message on demand, stating that the local peer connection for the stored plugin id
 * was created.
 */
package unnamed

internal class PeerCreatedLogger(private val pluginId: Long) : () -> Any? {

    override fun invoke(): Any? {
        return "The local peer connection for the plugin id '$pluginId' is created."
    }
}
