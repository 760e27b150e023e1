/*
 * Room insertion adapter that binds a TicketClassTranslationEntity's five fields to its INSERT
 * statement. Because the statement uses OR IGNORE, a row that violates a constraint is skipped and
 * the existing row is kept, with no error raised.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.zoho.backstage.room.entities.ticket.TicketClassTranslationEntity;

public final class TicketClassTranslationInsertionAdapter extends EntityInsertionAdapter {
    public TicketClassTranslationInsertionAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `TicketClassTranslation` (`id`,`ticketClass`,`name`,`description`,`language`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSqliteStatement, Object obj) {
        // Placeholders 1 to 5 follow the column list: id, ticketClass, name, description,
        // language. A null field is bound with bindNull because bindString rejects null, so an
        // entity with no description gets NULL in column 4.
        TicketClassTranslationEntity ticketClassTranslationEntity = (TicketClassTranslationEntity) obj;
        if (ticketClassTranslationEntity.getId() == null) {
            supportSqliteStatement.bindNull(1);
        } else {
            supportSqliteStatement.bindString(1, ticketClassTranslationEntity.getId());
        }
        if (ticketClassTranslationEntity.getTicketClass() == null) {
            supportSqliteStatement.bindNull(2);
        } else {
            supportSqliteStatement.bindString(2, ticketClassTranslationEntity.getTicketClass());
        }
        if (ticketClassTranslationEntity.getName() == null) {
            supportSqliteStatement.bindNull(3);
        } else {
            supportSqliteStatement.bindString(3, ticketClassTranslationEntity.getName());
        }
        if (ticketClassTranslationEntity.getDescription() == null) {
            supportSqliteStatement.bindNull(4);
        } else {
            supportSqliteStatement.bindString(4, ticketClassTranslationEntity.getDescription());
        }
        if (ticketClassTranslationEntity.getLanguage() == null) {
            supportSqliteStatement.bindNull(5);
        } else {
            supportSqliteStatement.bindString(5, ticketClassTranslationEntity.getLanguage());
        }
    }
}
