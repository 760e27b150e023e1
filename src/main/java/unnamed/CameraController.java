package unnamed;

/**
 * Camera contract whose registered callback has the type AudioRoute.
 */
public interface CameraController {
    void setCallback(AudioRoute callback);

    CreateRequest createRequest();
    CameraMetrics getMetrics();

    /** The user's audio-bridge publisher in the room, null when the room has none. */
    LocalPublisher getLocalPublisher();

    /** The room's video conference, null when the room has none. */
    ConferenceFactory getConferenceFactory();
}
