/*
 * Callback interface whose single method receives an OnAirRoomPolls value.
 */
package unnamed;

import com.zoho.backstage.model.onAir.OnAirRoomPolls;

public interface OnAirRoomPollsListener {
    void onRoomPolls(OnAirRoomPolls onAirRoomPolls);
}
