package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Flowable;

/**
 * DAO over the BackstageInfo table: the portal's own addresses (a stored URL for a page on the
 * portal's or the app's host) and whether the portal is a single-event portal.
 */
public final class BackstageInfoDao {
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `BackstageInfo` (`url` TEXT NOT NULL, `domain` TEXT, `isSingleEvent` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`url`))";

    private final RoomDatabase database;

    public BackstageInfoDao(RoomDatabase database) {
        this.database = database;
    }

    /** The address stored for exactly this URL, or null. */
    public String findDomainByUrl(String url) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT domain FROM BackstageInfo WHERE url = ? LIMIT 1", 1);
        DaoBinding.bindString(query, 1, url);
        return DaoBinding.queryString(this.database, query);
    }

    /**
     * Emits whether a stored row marks the portal as single-event, now and after every change to
     * the table; false while nothing is stored.
     */
    public Flowable<Boolean> observeIsSingleEvent() {
        return DaoBinding.observe(this.database, new String[]{"BackstageInfo"}, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM BackstageInfo WHERE isSingleEvent != 0)", 0);
            return DaoBinding.queryInt(this.database, query) != 0;
        });
    }
}
