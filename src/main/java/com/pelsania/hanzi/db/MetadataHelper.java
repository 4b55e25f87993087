/*
 * Owns metadata.db, version 1, through SQLiteOpenHelper, which creates the t_ad table on first
 * open and rebuilds it on a version change. One instance is kept in a static field and handed out
 * by getInstance.
 */
package com.pelsania.hanzi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MetadataHelper extends SQLiteOpenHelper {
    private static MetadataHelper instance = null;

    private MetadataHelper(Context context) {
        super(context, "metadata.db", null, 1);
    }

    /**
     * Only the first call's context is used; later arguments are ignored.
     */
    public static MetadataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MetadataHelper(context);
        }
        return instance;
    }

    public static void reset() {

    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Every text column uses NOCASE collation, so comparisons and ordering on them ignore
        // ASCII case.
        database.execSQL("CREATE TABLE [t_ad] ([aid] VARCHAR(8) NOT NULL COLLATE NOCASE,[title] VARCHAR(32) COLLATE NOCASE,[target] VARCHAR(32) COLLATE NOCASE,[image] VARCHAR(255) COLLATE NOCASE,[objtype] VARCHAR(32) COLLATE NOCASE,[objid] VARCHAR(32) COLLATE NOCASE,[objtitle] VARCHAR(32) COLLATE NOCASE,[url] VARCHAR(255) COLLATE NOCASE,[params] TEXT COLLATE NOCASE);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database,
            int oldVersion, int newVersion) {
        // Upgrading drops t_ad with its rows and recreates it empty, so stored ad entries do not
        // survive a version change.
        database.execSQL("drop table if exists t_ad");
        database.execSQL("CREATE TABLE [t_ad] ([aid] VARCHAR(8) NOT NULL COLLATE NOCASE,[title] VARCHAR(32) COLLATE NOCASE,[target] VARCHAR(32) COLLATE NOCASE,[image] VARCHAR(255) COLLATE NOCASE,[objtype] VARCHAR(32) COLLATE NOCASE,[objid] VARCHAR(32) COLLATE NOCASE,[objtitle] VARCHAR(32) COLLATE NOCASE,[url] VARCHAR(255) COLLATE NOCASE,[params] TEXT COLLATE NOCASE);");
    }
}
