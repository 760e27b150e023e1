package unnamed;

/**
 * Binds eventType as a long first, then the row id.
 */
public final class EventUpdateEventTypeQuery extends SharedSqlStatement {
    public EventUpdateEventTypeQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET eventType=?  where id = ?";
    }
}
