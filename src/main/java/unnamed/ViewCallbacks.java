/*
 * Callbacks for start, stop and errors, with each error given as a string.
 */
package unnamed;

public interface ViewCallbacks {
    void onStarted();
    void onError(String error);
    void onStopped();
}
