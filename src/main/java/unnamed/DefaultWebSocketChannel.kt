package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** A conference's event-stream socket on an HTTP client of its own ([SocketMode.MULTI]); frames are read without a timeout. */
class DefaultWebSocketChannel : WebSocketChannel(OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build())
