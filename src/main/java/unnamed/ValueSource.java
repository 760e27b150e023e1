/*
 * Combines ElementSink and TaskScope without adding members of its own.
 */
package unnamed;

public interface ValueSource<T> extends ElementSink<T>, TaskScope {
}
