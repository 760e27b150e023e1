package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The WebSocket connection of one {@link ChatClient}: builds the connect request (server URL plus
 * {@code prd}, {@code opts} and, when resuming, {@code sid} and {@code xa}; the config's headers),
 * opens a {@link WmsSocket}, and after an unexpected close lets the client schedule its reconnect.
 */
public final class Connection {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    public String url;
    public WmsSocket socket;
    /** True while a reconnect is scheduled, so a second close does not schedule another. */
    public boolean isReconnecting;

    private final ChatClient client;
    private final ChatClient.MessageHandler handler;
    private final WmsConfig config;
    private final Product product;
    private final SocketOptions options;

    public Connection(ChatClient client, String url, WmsConfig config, Product product, SocketOptions options) {
        this.client = client;
        this.handler = client.new MessageHandler();
        this.url = url;
        this.config = config;
        this.product = product;
        this.options = options;
    }

    /** Opens the socket unless one is open or opening. sid and xa may be null (a new session). */
    public synchronized void connect(String sid, String xa) throws ConnectionException {
        if (socket != null) {
            return;
        }
        String text = url == null ? "" : url.replaceFirst("(?i)^ws:", "http:").replaceFirst("(?i)^wss:", "https:");
        HttpUrl parsed = HttpUrl.parse(text);
        if (parsed == null) {
            throw new ConnectionException("Not a WMS server URL: " + url);
        }
        HttpUrl.Builder target = parsed.newBuilder();
        if (product != null) {
            target.addQueryParameter("prd", product.code);
        }
        if (options != null) {
            target.addQueryParameter("opts", String.valueOf(options.flags));
        }
        if (sid != null && xa != null) {
            target.addQueryParameter("sid", sid);
            target.addQueryParameter("xa", xa);
        }
        Request.Builder request = new Request.Builder().url(target.build());
        if (config != null) {
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (config.userAgent != null) {
                request.header("User-Agent", config.userAgent);
            }
        }
        client.ready = false;
        socket = new WmsSocket(this, handler);
        socket.open(HTTP, request.build());
    }

    public boolean isConnected() {
        WmsSocket current = socket;
        return current != null && current.isOpen();
    }

    /** The socket is open: the reconnect chain, if any, has done its work. */
    void onOpen(WmsSocket opened) {
        if (opened != socket) {
            return;
        }
        client.active = true;
        client.state = 1;
        isReconnecting = false;
        if (client.reconnectTimer != null) {
            client.reconnectTimer.cancel();
            client.reconnectTimer.purge();
        }
        client.retryCount = 0;
    }

    /**
     * The socket closed or failed. Unless it was closed on purpose or the server ended the session
     * (state 4), a reconnect is scheduled with the stored session id and token.
     */
    void onClosed(WmsSocket closed, Throwable error) {
        synchronized (this) {
            if (closed != socket) {
                return;
            }
            socket = null;
        }
        if (client.connection != this) {
            return;
        }
        if (error != null) {
            Log.e("WMSLibrary", Log.getStackTraceString(error));
        }
        client.active = false;
        if (client.state != 4) {
            client.state = 2;
        }
        if (client.chatHandler != null) {
            client.chatHandler.onDisconnected();
        }
        if (!client.closed && !closed.isDisconnected() && client.state != 4 && !isReconnecting) {
            isReconnecting = true;
            handler.scheduleReconnect();
        }
    }
}
