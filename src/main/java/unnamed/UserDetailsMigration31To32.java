/*
 * Room migration from schema 31 to 32 that adds four INT flag columns to UserDetails.
 */
package unnamed;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UserDetailsMigration31To32 extends Migration {
    public UserDetailsMigration31To32() {
        super(31, 32);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) db;
        // SQLite adds one column per ALTER TABLE, so each flag gets its own statement, and
        // existing rows take the DEFAULT 0.
        for (String sql : new String[]{"ALTER TABLE `UserDetails` ADD `isSpeaker` INT DEFAULT 0", "ALTER TABLE `UserDetails` ADD `isBoothMember` INT DEFAULT 0", "ALTER TABLE `UserDetails` ADD `isTeamMember` INT DEFAULT 0", "ALTER TABLE `UserDetails` ADD `isBoothBuyer` INT DEFAULT 0"}) {
            supportSQLiteDatabase.execSQL(sql);
        }
    }
}
