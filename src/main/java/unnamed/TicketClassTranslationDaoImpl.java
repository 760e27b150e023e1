/*
 * Room DAO for TicketClassTranslation rows that runs each write in its own database transaction.
 * Inserts go through the insertion adapter and return row ids, and updates go through the update
 * adapter. Every method keeps the same order: assert that no suspending transaction is open,
 * begin, run the adapter, mark success, and end in a finally block.
 */
package unnamed;

import androidx.room.RoomDatabase;
import com.zoho.backstage.room.entities.ticket.TicketClassTranslationEntity;

import java.util.List;

public final class TicketClassTranslationDaoImpl extends TicketClassTranslationDao {
    public final TicketClassTranslationUpdateAdapter updateAdapter;
    public final TicketClassTranslationInsertionAdapter insertionAdapter;
    public final RoomDatabase database;

    public TicketClassTranslationDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new TicketClassTranslationInsertionAdapter(appDatabase);
        this.updateAdapter = new TicketClassTranslationUpdateAdapter(appDatabase);
        new DeleteAllTicketClassTranslationsQuery(appDatabase);
    }

    @Override
    public final void update(Object obj) {
        TicketClassTranslationEntity ticketClassTranslationEntity = (TicketClassTranslationEntity) obj;
        // Throws if called while a suspending transaction is open on this database.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(ticketClassTranslationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            this.database.endTransaction();
        }
    }

    @Override
    public final void updateAll(List<? extends TicketClassTranslationEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is one transaction, so a failure partway through rolls back the rows
            // already updated. An empty list commits nothing.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insert(Object obj) {
        TicketClassTranslationEntity ticketClassTranslationEntity = (TicketClassTranslationEntity) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long insertAndReturnId;
        try {
            insertAndReturnId = this.insertionAdapter.insertAndReturnId(ticketClassTranslationEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public final List<Long> insertAll(List<? extends TicketClassTranslationEntity> list) {
        List<Long> list2;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One id per entity, in list order. A row skipped by the OR IGNORE insert is reported
            // as -1.
            list2 = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return list2;
    }
}
