/*
 * Receives an OperationResult through a single callback.
 */
package unnamed;

public interface ResultCallback {
    void onResult(OperationResult result);
}
