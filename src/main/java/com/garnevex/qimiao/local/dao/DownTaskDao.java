/*
 * Maps DownTask objects to rows of the download-task table and back: each field has its own
 * column, and the travel note is stored as Gson JSON text. Every read goes through query, which
 * returns tasks ordered by id. Writes match rows by id, except for one delete that matches by url.
 * The database is supplied by the caller and never closed here.
 */
package com.garnevex.qimiao.local.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garnevex.common.bean.TravelNote;
import com.garnevex.qimiao.local.bean.DownTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import static com.garnevex.qimiao.local.table.DownTaskTable.*;

/**
 * 下载任务表的读写
 */
public class DownTaskDao {
    private final SQLiteDatabase db;
    private final Gson gson = new Gson();

    public DownTaskDao(SQLiteDatabase db) {
        this.db = db;
    }

    public List<DownTask> getAll() {
        return query(null, null);
    }

    /** Stores the task and gives it the new row id. */
    public void insert(DownTask task) {
        // SQLiteDatabase.insert returns -1 on failure, for example a second task whose url breaks
        // the table's UNIQUE url column; id is then -1 again. The long row id is narrowed to int.
        task.id = (int) db.insert(TABLE_NAME, null, values(task));
    }

    public void update(DownTask task) {
        // Rewrites every column of the row with task.id; a task that was never inserted (id -1)
        // matches no row, and nothing changes.
        db.update(TABLE_NAME, values(task), ID + "=?", new String[]{String.valueOf(task.id)});
    }

    public void delete(int id) {
        db.delete(TABLE_NAME, ID + "=?", new String[]{String.valueOf(id)});
    }

    public void delete(String url) {
        // The url column is unique, so at most one row is removed.
        db.delete(TABLE_NAME, URL + "=?", new String[]{url});
    }

    public boolean exist(int id) {
        // Reads every matching row only to test whether there is one.
        return !query(ID + "=?", String.valueOf(id)).isEmpty();
    }

    /** The task of this url, or null. */
    public DownTask select(String url) {
        List<DownTask> tasks = query(URL + "=?", url);
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    private ContentValues values(DownTask task) {
        ContentValues values = new ContentValues();
        values.put(URL, task.url);
        values.put(FILE_NAME, task.fileName);
        values.put(FILE_PATH, task.filePath);
        values.put(TOTAL_SIZE, task.total_size);
        values.put(PROGRESS, task.progress);
        values.put(STATE, task.state);
        // A null travelNote becomes the JSON text null, which reads back as a null TravelNote.
        values.put(TRAVEL_NOTE, gson.toJson(task.travelNote));
        return values;
    }

    private List<DownTask> query(String where, String arg) {
        List<DownTask> tasks = new ArrayList<DownTask>();
        // A null arg means no selection arguments. Sorting on ID returns the tasks in order of
        // insertion.
        Cursor c = db.query(TABLE_NAME, null, where, arg == null ? null : new String[]{arg}, null, null, ID);
        try {
            while (c.moveToNext()) {
                // Columns are found by name, so their order in the table does not matter.
                DownTask task = new DownTask(c.getString(c.getColumnIndex(URL)));
                task.id = c.getInt(c.getColumnIndex(ID));
                task.fileName = c.getString(c.getColumnIndex(FILE_NAME));
                task.filePath = c.getString(c.getColumnIndex(FILE_PATH));
                task.total_size = c.getLong(c.getColumnIndex(TOTAL_SIZE));
                task.progress = c.getLong(c.getColumnIndex(PROGRESS));
                task.state = c.getInt(c.getColumnIndex(STATE));
                task.travelNote = gson.fromJson(c.getString(c.getColumnIndex(TRAVEL_NOTE)), TravelNote.class);
                tasks.add(task);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            c.close();
        }
        return tasks;
    }
}
