/*
 * Typed predicate that reports whether one item passes the filter.
 */
package unnamed;

public interface ItemFilter<T> extends Typed<T> {
    boolean matches(T item);
}
