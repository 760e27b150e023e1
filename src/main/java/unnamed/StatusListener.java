/*
 * Callback for showing message text or reacting to a cancel.
 */
package unnamed;

public interface StatusListener {
    void showMessage(String message);
    void onCancel();
}
