/*
 * A resolver that, once given a completer, queues a SessionJoinRunnable of kind 2 on the
 * controller's executor. It passes along the controller, the completer and the torch flag.
 */
package unnamed;

public final class TorchStateCallback implements ImageCallbackHolder.Resolver {
    public final CameraController controller;
    public final boolean torchOn;

    public TorchStateCallback(CameraController cameraController, boolean torchOn) {
        this.controller = cameraController;
        this.torchOn = torchOn;
    }

    @Override
    public final Object attachCompleter(ImageCallbackHolder.Completer completer) {
        this.controller.executor.execute(new SessionJoinRunnable(this.controller, completer, this.torchOn, 2));
        // The returned string only labels the requested torch state, for example "enableTorch:
        // true".
        return "enableTorch: " + this.torchOn;
    }
}
