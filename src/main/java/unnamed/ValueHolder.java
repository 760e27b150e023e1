/*
 * Stores the given ValueSource in a final field and declares nothing else.
 */
package unnamed;

public final class ValueHolder implements ValueListener {
    public final ValueSource source;

    public ValueHolder(ValueSource source) {
        this.source = source;
    }
}
