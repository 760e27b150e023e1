/*
 * Two states telling whether a stream has arrived from the client.
 */
package unnamed;

public enum StreamState {
    NO_STREAM_FROM_CLIENT,
    GOT_STREAM_FROM_CLIENT
}
