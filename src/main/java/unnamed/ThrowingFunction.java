/*
 * A functional interface that maps an input to an AsyncResult and may throw any checked exception.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingFunction<I, O> {
     AsyncResult<O> apply(I i) throws Exception;
}
