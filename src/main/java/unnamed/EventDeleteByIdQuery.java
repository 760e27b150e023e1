/*
 * A shared, reusable statement that deletes the Event row whose id is bound to parameter 1;
 * EventDaoImpl.deleteById binds it and releases it.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventDeleteByIdQuery extends SharedSQLiteStatement {
    public EventDeleteByIdQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE from Event where id = ?";
    }
}
