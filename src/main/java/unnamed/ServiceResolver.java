/*
 * Returns a value typed by the key's type parameter.
 */
package unnamed;

public interface ServiceResolver {
    <T> T resolve(ResolvableKey<T> key);
}
