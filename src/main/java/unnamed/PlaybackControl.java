/*
 * Modifier node contract: start, pause, stop, release, connection query, pointer-event updates.
 */
package unnamed;

public interface PlaybackControl extends ModifierNode {
    boolean isConnected();

    void pause();

    void onUpdate(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long bounds);

    void release();

    void start();

    void stop();
}
