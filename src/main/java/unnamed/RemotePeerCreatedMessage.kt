/*
 * Builds, on each invoke, the message saying that the remote peer connection for peerId is
 * created.
 */
package unnamed

class RemotePeerCreatedMessage(private val peerId: Long) : Function0<String> {
    override fun invoke() = "The remote peer connection for the plugin id '$peerId' is created."
}
