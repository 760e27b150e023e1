/*
 * Callback that receives one float value per call.
 */
package unnamed;

public interface FloatCallback {
    void accept(float f);
}
