package unnamed;

/**
 * Binds logoResourceId first, then the id of the row.
 */
public final class EventUpdateLogoQuery extends SharedSqlStatement {
    public EventUpdateLogoQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET logoResourceId=?  where id = ?";
    }
}
