/*
 * Abstract lookup that returns the event flag entities for a string as observable LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.zoho.backstage.room.entities.eventFlags.EventFlagsEntity;

import java.util.List;

public abstract class EventFlagsDao extends SerialEncoder {
    public abstract LiveData<List<EventFlagsEntity>> findEventFlags(String str);
}
