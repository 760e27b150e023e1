/*
 * Supplies SQL that removes every TrackTranslation row, as a statement Room can compile once and
 * share on the given database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TrackTranslation";
    }
}
