/*
 * A Provider of T with no members of its own.
 */
package unnamed;

public interface TypedChannel<T> extends Provider<T> {
}
