package unnamed;

/**
 * Removes every Event row and takes no parameters.
 */
public final class EventDeleteAllQuery extends SharedSqlStatement {
    public EventDeleteAllQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE from Event";
    }
}
