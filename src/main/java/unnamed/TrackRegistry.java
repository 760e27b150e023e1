/*
 * Contract for playback: tracks keyed by time, the first track, transport controls, position and
 * playing state.
 */
package unnamed;

import java.util.Map;

public interface TrackRegistry {
   Map<Long, TrackInfo> getTracksByTime();

   Track getFirstTrack();

   void stop();

   void pause();

   void resume();

   long getPosition();

   boolean isPlaying();
}
