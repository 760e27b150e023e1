/*
 * Tracks every PeerConnection built from an externally assigned factory, keying each by its native
 * handle and reporting creation and disposal through onNonFatalError as a JSON payload. Every
 * public suspend function switches into the context of the supplied coroutineScope before it
 * touches the map or the factory. The factory field must be assigned before createPeerConnection
 * or getPeerConnectionFactory is called, or they throw IllegalStateException.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

/**
 * Manages PeerConnection creation, lifecycle, and disposal.
 */
class PeerConnectionManager(
    mediator: Mediator,
    val eglBase: EglBase,
    private val listener: PeerConnectionListener,
    private val onError: (AudioFailure) -> Unit,
    private val onNonFatalError: (String, String) -> Unit,
    private val coroutineScope: CoroutineScope
) {
    val context: Context = mediator.context

    /**
     * Keyed by nativePeerConnection. Entries are added in createPeerConnection and removed in
     * disposePeerConnectionMembers, and both run inside
     * withContext(coroutineScope.coroutineContext).
     */
    private val peerConnections = mutableMapOf<Long, PeerConnection>()

    /**
     * Public and mutable. It stays null until set from outside, and while it is null
     * getPeerConnectionFactory throws.
     */
    var factory: PeerConnectionFactory? = null

    /**
     * create takes only the listener and the two error callbacks, so the mediator, EGL context and
     * scope must come from the implementation.
     */
    interface PeerConnectionManagerFactory {
        fun create(
            listener: PeerConnectionListener,
            onError: (AudioFailure) -> Unit,
            onNonFatalError: (String, String) -> Unit
        ): PeerConnectionManager
    }

    suspend fun createPeerConnection(
        configuration: PeerConnection.RTCConfiguration,
        observer: PeerConnection.Observer,
    ): PeerConnection? = withContext(coroutineScope.coroutineContext) {
        // If the factory returns null, nothing is stored or reported and null is returned to the
        // caller.
        getPeerConnectionFactory().createPeerConnection(configuration, observer)
            ?.also { peerConnection ->
                peerConnections[peerConnection.nativePeerConnection] = peerConnection
                reportEvent(peerConnection.nativePeerConnection, "PeerConnection created.")
            }
    }

    /**
     * For an unknown handle, dispose is skipped and remove does nothing, but the disposed event is
     * still reported.
     */
    suspend fun disposePeerConnectionMembers(nativePeerConnection: Long) = withContext(coroutineScope.coroutineContext) {
        peerConnections[nativePeerConnection]?.dispose()
        // Removing after dispose keeps the map free of disposed connections, so a later lookup of
        // the same handle finds nothing.
        peerConnections.remove(nativePeerConnection)
        reportEvent(nativePeerConnection, "PeerConnection disposed.")
    }

    suspend fun getPeerConnectionFactory(): PeerConnectionFactory =
        withContext(coroutineScope.coroutineContext) {
            factory ?: throw IllegalStateException("PeerConnectionFactory is not created.")
        }

    private fun reportEvent(nativePeerConnection: Long, message: String) {
        // The message goes first and the payload second. For handle 42 the payload reads
        // {"nativePeerConnection":42,"currentTimeMillis":<now>}.
        onNonFatalError(
            message,
            JSONObject(mapOf(
                "nativePeerConnection" to nativePeerConnection,
                "currentTimeMillis" to System.currentTimeMillis()
            )).toString()
        )
    }

    fun interface PeerConnectionListener {
        fun onEvent()
    }
}
