/*
 * Supplies an array of Feature entries through its single method, getEntries.
 */
package unnamed;

public interface FieldProvider {
    Feature[] getEntries();
}
