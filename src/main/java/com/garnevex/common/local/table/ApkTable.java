/*
 * Builds the SQL for the apk table; IF NOT EXISTS makes the statement harmless to run again once
 * the table exists.
 */
package com.garnevex.common.local.table;

/**
 * Table of the apk versions the update check has seen.
 */
public class ApkTable {

    public static final String TABLE_NAME = "apk";

    public static String getCreateTableSqlOrder() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "package_name TEXT, app TEXT, version_code INTEGER, version_name TEXT, url TEXT, description TEXT)";
    }
}
