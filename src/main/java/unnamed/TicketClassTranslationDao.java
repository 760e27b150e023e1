package unnamed;

import com.zoho.backstage.room.entities.ticket.TicketClassTranslationEntity;

import java.util.List;

/**
 * The operations of the DAO over the TicketClassTranslation table; TicketClassTranslationDaoImpl implements them.
 */
public abstract class TicketClassTranslationDao {
    public abstract void update(Object obj);

    public abstract void updateAll(List<? extends TicketClassTranslationEntity> list);

    public abstract long insert(Object obj);

    public abstract List<Long> insertAll(List<? extends TicketClassTranslationEntity> list);
}
