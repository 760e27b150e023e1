package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * A conference's event-stream socket on the one HTTP client that every conference of the app
 * shares ([SocketMode.SINGLE]).
 */
class SingleSocketChannel : WebSocketChannel(client) {
    private companion object {
        val client: OkHttpClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()
    }
}
