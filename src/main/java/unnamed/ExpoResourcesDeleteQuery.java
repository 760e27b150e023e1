/*
 * A reusable compiled statement that deletes every row of ExpoResourceEntity. It has no
 * placeholders, so nothing needs binding before it runs.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class ExpoResourcesDeleteQuery extends SharedSQLiteStatement {
    public ExpoResourcesDeleteQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE from ExpoResourceEntity";
    }
}
