package com.zoho.backstage.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds triggers that remove GalleryLike rows when their Gallery or GalleryComment row is deleted.
 */
public final class GalleryTriggerCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run again on the same file without failing.
        SupportSQLiteDatabase sqlite = db;
        // on deletion of gallery, the associated gallery likes will be deleted
        sqlite.execSQL("CREATE TRIGGER IF NOT EXISTS gallery_like_trigger AFTER DELETE ON Gallery\n    BEGIN\n        DELETE FROM GalleryLike WHERE feedEntity = OLD.feedEntity;\n    END");
        // on deletion of gallery comment, the associated gallery comment likes will be deleted as well
        sqlite.execSQL("CREATE TRIGGER IF NOT EXISTS gallery_comment_like_trigger AFTER DELETE ON GalleryComment\n    BEGIN\n        DELETE FROM GalleryLike WHERE feedEntity = OLD.feedEntity;\n    END");
    }
}
