/*
 * Room shared statement whose SQL deletes every TicketClassTranslation row. SharedSQLiteStatement
 * compiles it once and reuses it while it is free.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class DeleteAllTicketClassTranslationsQuery extends SharedSQLiteStatement {
    public DeleteAllTicketClassTranslationsQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM TicketClassTranslation";
    }
}
