package unnamed;

/**
 * Told when an embedded YouTube player gets ready, starts and finishes its video.
 */
public interface YoutubePlayerListener {
    void onVideoReady();

    void onVideoStarted();

    void onVideoEnded();
}
