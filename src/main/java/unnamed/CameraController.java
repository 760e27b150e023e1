package unnamed;

/**
 * Camera contract whose registered callback has the type AudioRoute.
 */
public interface CameraController {
    void setCallback(AudioRoute callback);

    CameraRequest createRequest();
    CameraMetrics getMetrics();
}
