package unnamed;

/**
 * Option flags of a WMS connection, a bit field. The client does not read the bits itself: they go
 * to the server with the connect request (query parameter {@code opts}), which decides what to send.
 */
public final class SocketOptions {
    public long flags;

    public SocketOptions(long flags) {
        this.flags = flags;
    }
}
