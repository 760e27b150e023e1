/*
 * Single-method contract whose provide() yields a ProvidedValue.
 */
package unnamed;

public interface Provider2 {
    ProvidedValue provide();
}
