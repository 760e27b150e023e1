/*
 * A shared Room statement whose query deletes every row of the SponsorTranslation table and takes
 * no parameters to bind.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class SponsorTranslationDeleteAll extends SharedSQLiteStatement {
    public SponsorTranslationDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from SponsorTranslation";
    }
}
