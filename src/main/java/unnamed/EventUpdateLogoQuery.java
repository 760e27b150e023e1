/*
 * A shared statement that sets only logoResourceId of the Event row matched by id, which is bound
 * as parameter 2.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventUpdateLogoQuery extends SharedSQLiteStatement {
    public EventUpdateLogoQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET logoResourceId=?  where id = ?";
    }
}
