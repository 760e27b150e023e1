/*
 * Supplies Room's shared, reusable statement that removes every row of the LiveEvent table;
 * createQuery gives the SQL that Room compiles.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllLiveEventsStatement extends SharedSQLiteStatement {
  public DeleteAllLiveEventsStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE from LiveEvent";
    return _query;
  }
}
