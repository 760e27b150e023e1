package unnamed

import android.util.Log
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The server-sent event stream of a conference at [url]: it reports its states to [state] and
 * hands every event it reads to [sseSubject]. Its [listener] is cleared when the stream is
 * stopped, so late events are dropped.
 */
class SseChannel(@JvmField val url: String, @JvmField val state: MutableStateFlow<ChannelEvent>) {

    /**
     * The events read, each with its transaction id (null when it names none); the last 64 are
     * replayed to a new subscriber, so events read before the reader subscribes are kept.
     */
    @JvmField
    val sseSubject: Lazy<ReplaySubject<ChannelData>> = lazy { ReplaySubject.createWithSize<ChannelData>(64) }

    @JvmField
    var listener: SseListener? = null

    @JvmField
    var eventSource: SseEventSource? = null

    /** Logs [message] when conference logging is on. */
    fun log(message: String) {
        if (LogConfig.enabled) {
            Log.d("${javaClass.simpleName}-${System.identityHashCode(this)}", message)
        }
    }
}
