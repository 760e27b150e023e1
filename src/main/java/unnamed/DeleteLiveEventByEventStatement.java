/*
 * Supplies Room's shared, reusable statement that deletes LiveEvent rows whose event matches the
 * single parameter; callers bind index 1 before executing it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLiveEventByEventStatement extends SharedSQLiteStatement {
  public DeleteLiveEventByEventStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE from LiveEvent where event = ?";
    return _query;
  }
}
