package unnamed

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Action

/** Logs the end of the plugin stream [stream] (its event source completed or failed). */
class PluginStreamSource(
    private val source: Flowable<PluginData>,
    private val logTag: String,
    private val stream: String,
) : Action {

    override fun run() {
        debugLogNamed(logTag) { "$stream terminated (source=$source)" }
    }
}

/** The part of a plugin stream's name that numbers its part ([partCount], not 0). */
fun partName(partCount: Int): String = "Part$partCount"
