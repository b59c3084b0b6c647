/*
 * Keeps one row per download id in a dl_info table, holding the directory and file name of a
 * DLInfo. Inserts replace any row with the same id, updates and deletes match by id, and queryInfo
 * rebuilds a DLInfo from a row or returns null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.aigestudio.downloader.bizs.DLInfo;

/**
 * 下载信息的SQLite存储
 */
final class DLInfoStore extends SQLiteOpenHelper {

    DLInfoStore(Context context) {
        super(context, "dl_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. id is the primary key that the
        // replace on insert and the id=? lookups rely on.
        db.execSQL("CREATE TABLE dl_info (id TEXT PRIMARY KEY, dir_path TEXT, file_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces a stored info with the same id. */
    void insertInfo(DLInfo info) {
        getWritableDatabase().insertWithOnConflict("dl_info", null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    void deleteInfo(String id) {
        getWritableDatabase().delete("dl_info", "id=?", new String[]{id});
    }

    void updateInfo(DLInfo info) {
        // An id with no row changes nothing; unlike insertInfo, this never adds a row.
        getWritableDatabase().update("dl_info", values(info), "id=?", new String[]{info.id});
    }

    /** The stored info, or null. */
    DLInfo queryInfo(String id) {
        Cursor c = getReadableDatabase().query("dl_info", new String[]{"dir_path", "file_name"}, "id=?",
                new String[]{id}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            DLInfo info = new DLInfo();
            info.id = id;
            // Column indices follow the projection order above: 0 is dir_path and 1 is file_name.
            info.dirPath = c.getString(0);
            info.fileName = c.getString(1);
            return info;
        } finally {
            c.close();
        }
    }

    private ContentValues values(DLInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.id);
        values.put("dir_path", info.dirPath);
        values.put("file_name", info.fileName);
        return values;
    }
}
