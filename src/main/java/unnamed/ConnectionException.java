package unnamed;

/**
 * Thrown by {@link Connection#connect} when a WMS connection cannot be started (for instance a
 * malformed server URL).
 */
public final class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
