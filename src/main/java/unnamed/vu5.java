/*
 * Callback with a single method that receives a ku5 and may throw any exception.
 */
package unnamed;

public interface vu5<T> {
    void b(ku5<T> it) throws Exception;
}
