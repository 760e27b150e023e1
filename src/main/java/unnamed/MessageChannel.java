/*
 * Marker interface extending BaseChannel that declares no members of its own.
 */
package unnamed;

public interface MessageChannel extends BaseChannel {
}
