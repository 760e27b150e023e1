/*
 * Turns a TwoWayConverter for T into a VectorizedSpec over the converter's vector type.
 */
package unnamed;

public interface FlowTransformer<T> {
    <V extends AnimationVector> VectorizedSpec<V> transform(TwoWayConverter<T, V> converter);
}
