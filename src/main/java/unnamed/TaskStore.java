/*
 * Keeps one SQLite row per download thread in the task table of dl_task.db. Each row is keyed by
 * the thread's id and grouped by dl_id, so all threads of one download can be read or removed
 * together. Every method opens the database itself through the helper, so callers need no setup.
 * Writes use the writable handle and queryTasks uses the readable one.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载线程记录的SQLite存储
 */
final class TaskStore extends SQLiteOpenHelper {

    TaskStore(Context context) {
        super(context, "dl_task.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second insert with the same id conflicts; insertTask
        // resolves that by replacing the row.
        db.execSQL("CREATE TABLE task (id TEXT PRIMARY KEY, dl_id TEXT, progress INTEGER)");
    }

    /**
     * The version is fixed at 1 in the constructor; if it were raised, this empty body would leave
     * the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces a stored record with the same id. */
    void insertTask(TaskRecord tr) {
        getWritableDatabase().insertWithOnConflict("task", null, values(tr), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes every record of one download. */
    void deleteTasks(String dlId) {
        getWritableDatabase().delete("task", "dl_id=?", new String[]{dlId});
    }

    void deleteTask(String id) {
        getWritableDatabase().delete("task", "id=?", new String[]{id});
    }

    void updateTask(TaskRecord tr) {
        // Matches on tr.id only, so if no row has that id nothing is written, unlike insertTask.
        getWritableDatabase().update("task", values(tr), "id=?", new String[]{tr.id});
    }

    List<TaskRecord> queryTasks(String dlId) {
        List<TaskRecord> records = new ArrayList<TaskRecord>();
        // dl_id is not selected because the caller already passed it; the column order id,
        // progress fixes the indices 0 and 1 read below.
        Cursor c = getReadableDatabase().query("task", new String[]{"id", "progress"}, "dl_id=?",
                new String[]{dlId}, null, null, null);
        try {
            while (c.moveToNext()) {
                TaskRecord tr = new TaskRecord();
                tr.id = c.getString(0);
                tr.dlId = dlId;
                tr.progress = c.getInt(1);
                records.add(tr);
            }
        } finally {
            c.close();
        }
        return records;
    }

    private ContentValues values(TaskRecord tr) {
        ContentValues values = new ContentValues();
        values.put("id", tr.id);
        values.put("dl_id", tr.dlId);
        values.put("progress", tr.progress);
        return values;
    }
}
