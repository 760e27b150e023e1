/*
 * Room migration from schema version 13 to 14. It adds a nullable integer source column to Venue,
 * so existing rows read NULL.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class VenueSourceMigration extends Migration {
	public VenueSourceMigration() {		
		super(13, 14);
	}
	
	@Override
	public final void migrate(SupportSQLiteDatabase db) {
		SupportSQLiteDatabase database = (SupportSQLiteDatabase) db;
		database.execSQL("ALTER TABLE `Venue` ADD `source` INTEGER");
	}
}
