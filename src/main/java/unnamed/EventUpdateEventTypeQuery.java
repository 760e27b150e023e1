/*
 * A shared statement that sets only the eventType of one Event row; parameter 1 is the type and
 * parameter 2 is the id.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventUpdateEventTypeQuery extends SharedSQLiteStatement {
    public EventUpdateEventTypeQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET eventType=?  where id = ?";
    }
}
