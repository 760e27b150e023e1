/*
 * Stops the camera by clearing the holder's core current value, then updating the core state with
 * 1 and false.
 */
package unnamed;

public final class CameraStopAction extends CameraAction {
    public final CameraHolder holder;

    public CameraStopAction(CameraHolder cameraHolder, ActionScope actionScope) {
        super(actionScope);
        this.holder = cameraHolder;
    }

    @Override
    public final void execute() {
        RtcCore rtcCore = this.holder.core;
        rtcCore.setCurrent(null);
        rtcCore.state.update(1, false);
    }
}
