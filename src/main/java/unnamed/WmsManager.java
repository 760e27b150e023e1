package unnamed;

import java.util.Hashtable;

/**
 * Holds one {@link ChatClient} per key (the app keys by user id) and opens their connections.
 */
public final class WmsManager {
    public static final Hashtable<String, ChatClient> clients = new Hashtable<>();

    private WmsManager() {
    }

    /** The client of key, created on first use. */
    public static synchronized ChatClient getClient(String key) {
        ChatClient client = clients.get(key);
        if (client == null) {
            client = new ChatClient();
            clients.put(key, client);
        }
        return client;
    }

    /**
     * Opens the WebSocket of key's client to url, with the client's stored session id and token when
     * it has them; the handshake, messages and reconnects follow on the socket's threads.
     */
    public static void connect(String key, String url, WmsConfig config, Product product, SocketOptions options)
            throws ConnectionException {
        ChatClient client = getClient(key);
        if (client.connection != null && client.connection.socket != null) {
            client.connection.socket.disconnect();
        }
        // A reconnect chain of the previous connection ends here.
        client.shutdown();
        client.closed = false;
        client.state = 2;
        client.connection = new Connection(client, url, config, product, options);
        client.connection.connect(client.sessionId, client.authToken);
    }

    public static boolean isConnected(String key) {
        ChatClient client = key == null ? null : clients.get(key);
        return client != null && client.connection != null && client.connection.isConnected();
    }
}
