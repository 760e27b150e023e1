package unnamed;

public final class ExpoResourcesDeleteQuery extends SharedSqlStatement {
    public ExpoResourcesDeleteQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every ExpoResourceEntity row is deleted, across all events.
        return "DELETE from ExpoResourceEntity";
    }
}
