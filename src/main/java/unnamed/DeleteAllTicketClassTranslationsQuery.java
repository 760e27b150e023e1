package unnamed;

/**
 * Deletes every TicketClassTranslation row, with no filter.
 */
public final class DeleteAllTicketClassTranslationsQuery extends SharedSqlStatement {
    public DeleteAllTicketClassTranslationsQuery(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM TicketClassTranslation";
    }
}
