/*
 * Adds to a ValueHolder a way to derive a flow of values of another type through a mapping.
 */
package unnamed;

public interface ValueMapper<T> extends ValueHolder<T> {
  <N extends ValueType> ValueFlow<N> mapFlow(Mapping<T, N> mapping);
}
