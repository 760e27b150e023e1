/*
 * Callback that receives a changed value holder with an integer state.
 */
package unnamed;

public interface ValueCallback2 {
    void onValueChanged(ValueHolder<?> value, int state);
}
