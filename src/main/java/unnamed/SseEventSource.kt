/*
 * Opens one streaming HTTP call and parses its server-sent events line by line on OkHttp's
 * callback thread. connect keeps the call so it can be cancelled. The response callback reports
 * onOpen, runs read, then reports onClosed, while HTTP and I/O errors go to onFailure. A cancelled
 * call is reported as closed rather than failed.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Reads a server-sent event stream: [connect] makes the [request] (with Accept:
 * text/event-stream) and hands each event ("id:" and "data:" lines up to a blank line) to
 * [listener]. Cancelling [call] ends the stream.
 */
class SseEventSource(private val request: Request, private val listener: SseListener?) {

    @JvmField
    var call: Call? = null

    fun connect(client: OkHttpClient) {
        val call = client.newCall(request.newBuilder().header("Accept", "text/event-stream").build())
        this.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) listener?.onClosed() else listener?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every exit, including the early return on a non-2xx
                // code.
                response.use {
                    if (!it.isSuccessful) {
                        listener?.onFailure(IOException("Event stream failed with HTTP ${it.code}."))
                        return
                    }
                    listener?.onOpen()
                    try {
                        read(it)
                        listener?.onClosed()
                    } catch (e: IOException) {
                        if (call.isCanceled()) listener?.onClosed() else listener?.onFailure(e)
                    }
                }
            }
        })
    }

    private fun read(response: Response) {
        // With no body there are no events, and connect then reports onClosed.
        val source = response.body?.source() ?: return
        var id: String? = null
        val data = StringBuilder()
        while (true) {
            val line = source.readUtf8Line() ?: break
            when {
                // A blank line ends an event, and id and data reset for the next one. An id with
                // no data is dropped, and data left after the last blank line is never sent.
                line.isEmpty() -> {
                    if (data.isNotEmpty()) {
                        listener?.onEvent(id, data.toString())
                    }
                    id = null
                    data.setLength(0)
                }
                line.startsWith("data:") -> {
                    // Lines join with newlines, with one leading space dropped: "data: a" then
                    // "data:b" give a, a newline, then b.
                    if (data.isNotEmpty()) data.append('\n')
                    data.append(line.removePrefix("data:").removePrefix(" "))
                }
                // Any other line, such as event: or a comment, is skipped.
                line.startsWith("id:") -> id = line.removePrefix("id:").trim()
            }
        }
    }
}
