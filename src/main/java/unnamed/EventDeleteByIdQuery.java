package unnamed;

/**
 * Parameter 1 is the id. A NULL id matches no row.
 */
public final class EventDeleteByIdQuery extends SharedSqlStatement {
    public EventDeleteByIdQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE from Event where id = ?";
    }
}
