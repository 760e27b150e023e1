package unnamed

/** Whether the media server receives the user's audio and video from the client. */
enum class MediaStatus {
    NO_AUDIO_STREAM_FROM_CLIENT,
    GOT_AUDIO_STREAM_FROM_CLIENT,
    NO_VIDEO_STREAM_FROM_CLIENT,
    GOT_VIDEO_STREAM_FROM_CLIENT,
}
