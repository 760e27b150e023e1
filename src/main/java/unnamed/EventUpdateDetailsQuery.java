package unnamed;

/**
 * Six parameters: five new values in SET order, then the id.
 */
public final class EventUpdateDetailsQuery extends SharedSqlStatement {
    public EventUpdateDetailsQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE Event SET timezone=?,startDate=?,endDate=?,isTicketingConfigured=?,logoResourceId=?  where id = ?";
    }
}
