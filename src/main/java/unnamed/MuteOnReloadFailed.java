/*
 * Zero-argument callback that WebRtcUpContinuation passes as the first argument to muteAudio. When
 * LogConfig.enabled is set, it writes a debug line tagged with the publisher's simple class name
 * and identity hash, for example VideoRoomPublisher-1234, and it always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

public final class MuteOnReloadFailed extends Lambda implements Function0 {
    public final VideoRoomPublisher publisher;

    public MuteOnReloadFailed(VideoRoomPublisher videoRoomPublisher) {
        super(0);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Object invoke() {
        LogConfig.Companion log = LogConfig.Companion;
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        if (LogConfig.enabled) {
            Log.d(videoRoomPublisher.getClass().getSimpleName() + "-" + Integer.valueOf(System.identityHashCode(videoRoomPublisher)),
                    "Mute audio failed during the reload");
            LogConfig.Companion logAfter = LogConfig.Companion;
        }
        return Unit.INSTANCE;
    }
}
