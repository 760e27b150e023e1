/*
 * Lists the three states a connection can be reported in.
 */
package unnamed;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
