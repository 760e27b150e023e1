package unnamed;

/**
 * Parameter 1 is the new timezone and parameter 2 is the id.
 */
public final class EventUpdateTimezoneQuery extends SharedSqlStatement {
    public EventUpdateTimezoneQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET timezone=?  where id = ?";
    }
}
