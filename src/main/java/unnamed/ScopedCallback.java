/*
 * Marker interface that extends CallbackBase and adds no members of its own.
 */
package unnamed;

public interface ScopedCallback extends CallbackBase {
}
