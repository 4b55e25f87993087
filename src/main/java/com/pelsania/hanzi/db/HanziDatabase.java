/*
 * Gives lazy shared access to a bundled SQLite database of Chinese entries and runs pinyin lookups
 * on it. On first open the file is copied from a raw resource into the app folder, then opened
 * from there; later calls reuse the same connection. Both lookups match the cedict table on its
 * jch column and return the first row's value, or an empty string when nothing matches.
 */
package com.pelsania.hanzi.db;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.evmeria.android.core.MyApplication;
import com.argthdk.hanzizuibang.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HanziDatabase
{
    /**
     * Joins "/data", the system data directory path and the package name into the folder that
     * holds hanzi.db.
     */
    public static final String dbPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.argthdk.hanzizuibang";
    private static SQLiteDatabase database = null;

    /**
     * Synchronized so concurrent first calls open the file once; if opening failed, database stays
     * null and the next call tries again.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = openDatabase(dbPath + "/hanzi.db");
        }

        return database;
    }

    public static String queryPinyin(String chinese) {
        String sql = "select pinyin from cedict where jch=?";
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(chinese) });
        String result = new String();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getString(0);
        }

        cursor.close();

        return result;
    }

    public static String queryPinyinByDict(String chinese)
    {
        // Same lookup as queryPinyin but reads the py column instead of pinyin.
        String sql = "select dict.py from cedict dict where dict.jch=?";
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(chinese) });
        String result = new String();
        if (cursor.getCount() > 0)
        {
            cursor.moveToFirst();
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    private static SQLiteDatabase openDatabase(String path) {
        SQLiteDatabase db = null;
        try {
            // 首次使用时把raw资源中的数据库复制到本地
            if (!(new File(path).exists())) {
                Resources res = MyApplication.getInstance().getResources();
                InputStream input = res.openRawResource(R.raw.hanzi);
                FileOutputStream output = new FileOutputStream(path);
                // Copies in 200000-byte chunks until read returns -1 or 0, closing both streams
                // only then.
                byte[] buffer = new byte[200000];
                while (true) {
                    int len = input.read(buffer);
                    if (len <= 0) {
                        output.close();
                        input.close();
                        break;
                    }
                    output.write(buffer, 0, len);
                }
            }
            db = SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
            // A copy that failed partway is removed, so the next open copies again.
            new File(path).delete();
        }
        return db;
    }
}
