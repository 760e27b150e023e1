package unnamed

import android.content.Context
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * A conference as its parts use it: its settings and context, the HTTP engine of its requests to
 * the media server, the user's name there, the media session and channel, its event channel, its
 * state and retry limit.
 */
internal interface ConferenceApi {
    val zcConfig: MediatorConfig

    val context: Context

    /** Carries the conference's HTTP requests. */
    val engine: OkHttpClient

    /** The user's name as the media server knows it; read once the user is loaded. */
    val userName: String

    val mediaSession: MediaOptions

    val mediaChannel: PeerConnectionManager

    var isActive: Boolean

    /** How many times the conference reconnects on its own. */
    var maxRetries: Int

    val conferenceStateFlow: StateFlow<SessionState>

    val isFinished: Boolean

    val isFailed: Boolean

    /** The conference's event channel. */
    val communicationChannel: TransactionChannel

    /** Keeps [disposable] until the conference is released. */
    fun addDisposable(disposable: Disposable)
}
