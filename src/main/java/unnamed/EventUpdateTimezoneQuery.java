/*
 * A shared statement that sets only the timezone of one Event row; parameter 1 is the timezone and
 * parameter 2 is the id.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventUpdateTimezoneQuery extends SharedSQLiteStatement {
    public EventUpdateTimezoneQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET timezone=?  where id = ?";
    }
}
