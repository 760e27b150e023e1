/*
 * Supplies SQL that deletes the translations of every track whose event equals the single bound
 * argument, reused through Room's shared statement mechanism.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByEventStatement extends SharedSQLiteStatement {
    public DeleteByEventStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TrackTranslation where track IN (SELECT id from Track where event = ?)";
    }
}
