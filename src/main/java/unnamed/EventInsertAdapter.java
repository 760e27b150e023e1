/*
 * Binds an EventEntity to an INSERT OR IGNORE into Event. Inserting an id that already exists
 * therefore leaves the stored row alone and reports -1 instead of failing, and EventDaoImpl uses
 * that result to decide when to run its update adapter.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity;

public final class EventInsertAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement stmt, Object obj) {
        EventEntity models = (EventEntity) obj;
        if (models.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, models.getId());
        }
        if (models.getStartDate() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, models.getStartDate());
        }
        if (models.getEndDate() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, models.getEndDate());
        }
        if (models.getTimezone() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, models.getTimezone());
        }
        if (models.getPortal() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, models.getPortal());
        }
        // The flag is stored as 1 or 0, which is the form the DAO's reads test for nonzero.
        stmt.bindLong(6, models.isTicketingConfigured() ? 1L : 0L);
        if (models.getLogoResourceId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, models.getLogoResourceId());
        }
        // eventType is a nullable Integer, so an entity with no type stores NULL rather than 0.
        if (models.getEventType() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, models.getEventType().intValue());
        }
    }

    public EventInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `Event` (`id`,`startDate`,`endDate`,`timezone`,`portal`,`isTicketingConfigured`,`logoResourceId`,`eventType`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
