/*
 * Mutable holder for one int index, starting at -1 until something sets it.
 */
package unnamed;

public final class IndexHolder {
    public int index = -1;
}
