package unnamed;

/**
 * Schema version 13 to 14. The new column is nullable, so existing rows get NULL.
 */
public final class VenueSourceMigration extends DatabaseMigration {
	public VenueSourceMigration() {		
		super(13, 14);
	}
	
	@Override
	public final void migrate(SqlDatabase db) {
		FrameworkSqlDatabase database = (FrameworkSqlDatabase) db;
		database.execSQL("ALTER TABLE `Venue` ADD `source` INTEGER");
	}
}
