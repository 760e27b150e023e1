/*
 * Generic interface with one method, get(), that returns a value of type T.
 */
package unnamed;

public interface Supplier<T> {
    T get();
}
