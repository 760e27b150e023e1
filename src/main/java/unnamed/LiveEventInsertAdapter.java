/*
 * Tells Room how to insert a LiveEventEntity. createQuery supplies an INSERT OR IGNORE over five
 * columns, and bind fills placeholders 1 to 5 in column order, binding NULL for any missing field.
 * Because of OR IGNORE, a row that breaks a uniqueness constraint is skipped instead of failing
 * the insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.eventDetails.liveEvent.LiveEventEntity;

public final class LiveEventInsertAdapter extends EntityInsertionAdapter {
  public LiveEventInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `LiveEvent` (`id`,`event`,`eventKey`,`portalId`,`lastModifiedTime`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    final LiveEventEntity value = (LiveEventEntity) entity;
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    if (value.getEvent() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getEvent());
    }
    if (value.getEventKey() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getEventKey());
    }
    if (value.getPortalId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getPortalId());
    }
    if (value.getLastModifiedTime() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getLastModifiedTime());
    }
  }
}
