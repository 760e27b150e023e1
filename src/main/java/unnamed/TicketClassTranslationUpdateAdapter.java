/*
 * Room update adapter that rewrites all five columns of the TicketClassTranslation row whose id
 * matches the entity's id. OR ABORT makes a constraint violation fail the statement with an error,
 * and inside the DAO's transaction that error rolls back the whole call.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.zoho.backstage.room.entities.ticket.TicketClassTranslationEntity;

public final class TicketClassTranslationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TicketClassTranslationUpdateAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `TicketClassTranslation` SET `id` = ?,`ticketClass` = ?,`name` = ?,`description` = ?,`language` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSqliteStatement, Object obj) {
        // Placeholders 1 to 5 set the columns in order, using bindNull for absent fields.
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
        // Placeholder 6 repeats the id for the WHERE clause. An entity with id "a" therefore
        // updates only the row whose id is "a", and the id cannot be changed through this
        // statement. A null id binds NULL, and id = NULL is never true, so no row is updated.
        if (ticketClassTranslationEntity.getId() == null) {
            supportSqliteStatement.bindNull(6);
        } else {
            supportSqliteStatement.bindString(6, ticketClassTranslationEntity.getId());
        }
    }
}
