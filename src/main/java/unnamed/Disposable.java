/*
 * Release-handle contract; ResumeSubscriber keeps the upstream handle in its arbiter through
 * DisposableSlot.replace.
 */
package unnamed;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
