/*
 * Holds one Supplier, set at construction and exposed as a public field.
 */
package unnamed;

public final class ConfigHolder {
    public final Supplier source;

    public ConfigHolder(Supplier source) {
        this.source = source;
    }
}
