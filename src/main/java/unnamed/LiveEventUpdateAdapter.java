/*
 * Tells Room how to update a LiveEventEntity. createQuery rewrites all five columns of the row
 * matched by id, and bind fills placeholders 1 to 5 with the new values and 6 with the id for the
 * WHERE clause, using NULL for missing fields. OR ABORT makes a constraint failure abort the
 * statement.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.eventDetails.liveEvent.LiveEventEntity;

public final class LiveEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public LiveEventUpdateAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `LiveEvent` SET `id` = ?,`event` = ?,`eventKey` = ?,`portalId` = ?,`lastModifiedTime` = ? WHERE `id` = ?";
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
    // The id is bound twice, as the new value and as the key, so a row can't be moved to a
    // different id this way. A NULL id matches no row.
    if (value.getId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getId());
    }
  }
}
