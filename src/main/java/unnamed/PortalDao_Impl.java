/*
 * Room implementation of PortalDao over the TermsAndConditionsResource table. Writes go through
 * one insertion adapter inside a transaction. Each read acquires a RoomSQLiteQuery and hands it to
 * a DaoBinding helper that runs it. Both URL getters share urlOfType, which returns the newest row
 * of one document type.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.backstage.room.entities.TermsAndConditionsResourceEntity;

import java.util.List;

/**
 * PortalDao over the TermsAndConditionsResource table of portal.db.
 */
public final class PortalDao_Impl extends PortalDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TermsAndConditionsResourceEntity> insertAdapter;

    public PortalDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes a resource whose id is already stored overwrite that row instead
        // of failing.
        this.insertAdapter = new EntityInsertionAdapter<TermsAndConditionsResourceEntity>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `TermsAndConditionsResource` (`id`,`resourceLookupId`,`url`,`tacType`,`lastModifiedTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TermsAndConditionsResourceEntity entity) {
                // Parameter indices are 1-based and follow the column order in createQuery: id,
                // resourceLookupId, url, tacType, lastModifiedTime.
                statement.bindString(1, entity.getId());
                DaoBinding.bindString(statement, 2, entity.getResourceLookupId());
                DaoBinding.bindString(statement, 3, entity.getUrl());
                statement.bindLong(4, entity.getTacType());
                statement.bindString(5, entity.getLastModifiedTime());
            }
        };
    }

    @Override
    public void insertTermsAndConditions(List<TermsAndConditionsResourceEntity> resources) {
        // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
        // skipped, so endTransaction rolls back every row of the call.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(resources);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public boolean hasCustomPolicies() {
        // EXISTS yields 1 or 0, so an empty table gives 0 and returns false.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM TermsAndConditionsResource)", 0);
        return DaoBinding.queryInt(this.database, query) != 0;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return urlOfType(TermsAndConditionsResourceEntity.TYPE_PRIVACY_POLICY);
    }

    @Override
    public String getTermsOfServiceUrl() {
        return urlOfType(TermsAndConditionsResourceEntity.TYPE_TERMS_OF_SERVICE);
    }

    private String urlOfType(int tacType) {
        // Several rows of one type keep only the one with the greatest lastModifiedTime. That
        // column is text, so the comparison is between strings.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT url FROM TermsAndConditionsResource WHERE tacType = ? ORDER BY lastModifiedTime DESC LIMIT 1", 1);
        query.bindLong(1, tacType);
        return DaoBinding.queryString(this.database, query);
    }
}
