/*
 * Names the download-task table and its columns and builds the statement that creates it;
 * DownTaskDao uses the same constants.
 */
package com.garnevex.qimiao.local.table;

/**
 * 下载任务表
 */
public class DownTaskTable {
    public static final String TABLE_NAME = "down_task";
    public static final String ID = "_id";
    public static final String URL = "url";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_PATH = "file_path";
    public static final String TOTAL_SIZE = "total_size";
    public static final String PROGRESS = "progress";
    public static final String STATE = "state";
    /** the task's TravelNote as JSON text */
    public static final String TRAVEL_NOTE = "travel_note";

    public static String getCreateTableSqlOrder() {
        // AUTOINCREMENT means ids of deleted rows are never reused, and the UNIQUE url makes a
        // second insert of the same url fail. IF NOT EXISTS makes the statement safe to run on
        // every open.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + URL + " TEXT UNIQUE, " + FILE_NAME + " TEXT, " + FILE_PATH + " TEXT, " + TOTAL_SIZE
                + " INTEGER, " + PROGRESS + " INTEGER, " + STATE + " INTEGER, " + TRAVEL_NOTE + " TEXT)";
    }
}
