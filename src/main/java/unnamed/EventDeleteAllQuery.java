/*
 * A shared, reusable statement that deletes every row of the Event table and binds no parameters.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventDeleteAllQuery extends SharedSQLiteStatement {
    public EventDeleteAllQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE from Event";
    }
}
