/*
 * Callback with no-argument show, hide and update notifications.
 */
package unnamed;

public interface ScreenListener {
    void onShow();

    void onHide();

    void onUpdate();
}
