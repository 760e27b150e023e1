/*
 * Tracks elapsed playback time for a player, counting only while TrackRegistries.isTracking
 * accepts the registry and startAfter. onFrameStart sets the accumulated time from a position and
 * resumes tracks. Each onFrame adds its time to pending, and pending is folded into accumulated
 * only on a call that sees tracks playing. Frame work is skipped when the provider returns no
 * player or the player is not ready. onStart and onStop resume or stop the tracks under the same
 * tracking check, and onResume and onPause do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ElapsedTimeTracker implements TrackingObserver {
    public long accumulated;
    public final Function0<PlayerHandle> player;
    public long pending;
    public final TrackRegistry tracks;
    /**
     * Passed with tracks to TrackRegistries.isTracking by every callback that has a tracking
     * check.
     */
    public final long startAfter;

    public ElapsedTimeTracker(Function0<? extends PlayerHandle> playerProvider, TrackRegistry tracks, long startAfter) {
        super();
        this.player = (Function0<PlayerHandle>) playerProvider;
        this.tracks = tracks;
        this.startAfter = startAfter;
        TimeValue.Companion companion = TimeValue.Companion;
        // Both counters start at TimeValue.ZERO, so the first onFrame adds to zero.
        pending = accumulated = TimeValue.ZERO;
    }

    @Override
    public final void onFrame(long timeUs) {
        PlayerHandle handle = player.invoke();
        if (handle != null) {
            TrackRegistry tracks = this.tracks;
            long startAfter = this.startAfter;
            if (!handle.isReady()) {
                return;
            }
            if (!TrackRegistries.isTracking(tracks, startAfter)) {
                return;
            }
            // Frame times pile up in pending across calls while tracks are not playing; the first
            // playing call commits the whole backlog at once.
            pending = TimeValue.plus(pending, timeUs);
            long totalTimeUs = TimeValue.plus(accumulated, pending);
            if (tracks.isPlaying()) {
                accumulated = totalTimeUs;
                TimeValue.Companion companion = TimeValue.Companion;
                pending = TimeValue.ZERO;
            }
        }
    }

    @Override
    public final void onFrameStart(long positionUs) {
        PlayerHandle handle = player.invoke();
        if (handle != null) {
            TrackRegistry tracks = this.tracks;
            if (!handle.isReady()) {
                return;
            }
            // Only a ready player resumes tracks and resets accumulated to the given position; an
            // unready one returns before pending is touched.
            tracks.resume();
            accumulated = positionUs;
        }

        // Also reached when the provider returns null, so pending can be cleared without a player.
        if (!TrackRegistries.isTracking(this.tracks, startAfter)) {
            return;
        }
        TimeValue.Companion companion = TimeValue.Companion;
        pending = TimeValue.ZERO;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
        if (TrackRegistries.isTracking(tracks, startAfter)) {
            tracks.resume();
        }
    }

    @Override
    public final void onStop() {
        if (TrackRegistries.isTracking(tracks, startAfter)) {
            tracks.stop();
        }
    }
}
