/*
 * A shared statement that rewrites the timezone, both dates, the ticketing flag and the logo of
 * one Event row by id; portal and eventType are left as they are.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class EventUpdateDetailsQuery extends SharedSQLiteStatement {
    public EventUpdateDetailsQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET timezone=?,startDate=?,endDate=?,isTicketingConfigured=?,logoResourceId=?  where id = ?";
    }
}
