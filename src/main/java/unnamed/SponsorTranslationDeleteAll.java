package unnamed;

public final class SponsorTranslationDeleteAll extends SharedSqlStatement {
    public SponsorTranslationDeleteAll(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so this empties the whole SponsorTranslation table.
        return "DELETE from SponsorTranslation";
    }
}
