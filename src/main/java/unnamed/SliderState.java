/*
 * Mutable slider holder that starts not dirty, with value NaN, which equals no float.
 */
package unnamed;

public final class SliderState {
    public boolean dirty = false;
    public float value = Float.NaN;
}
