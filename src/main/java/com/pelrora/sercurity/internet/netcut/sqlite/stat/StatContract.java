/*
 * Holds the names StatProvider uses for its stat_task table: its own authority, the column names
 * and creation SQL, the list and row paths, the UriMatcher codes and the MIME types. Each row
 * holds a package name, two REAL stat values and an INTEGER update time.
 */
package com.pelrora.sercurity.internet.netcut.sqlite.stat;

import android.net.Uri;
import android.provider.BaseColumns;

public class StatContract {

    public static final String AUTHORITY="com.pelrora.sercurity.internet.netcut.authority.stat";

    public static final class StatTable implements BaseColumns {

        /**
         * Package-private, so only code in this package can use this column constant directly.
         */
        static final String COLUMN_PKG_NAME = "pkg_name";
        public static final String COLUMN_LAST_REBOOT_STAT = "last_reboot_stat";
        public static final String MONTH_STAT="month_stat";
        public static final String COLUMN_UPDATE_TIME = "update_time";

        static final Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY+"/stat");

        /**
         * Builds "CREATE TABLE IF NOT EXISTS stat_task ( _id INTEGER PRIMARY KEY AUTOINCREMENT,
         * pkg_name TEXT NOT NULL DEFAULT '', last_reboot_stat REAL DEFAULT 0, month_stat REAL
         * DEFAULT 0, update_time INTEGER DEFAULT 0 )". The IF NOT EXISTS clause makes a repeated
         * run do nothing.
         */
        public static StringBuffer createTableSql(){
            StringBuffer sql = new StringBuffer("CREATE TABLE IF NOT EXISTS ");
            sql.append("stat_task")
                    .append(" ( ")
                    .append(StatTable._ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                    .append(StatTable.COLUMN_PKG_NAME)
                    .append(" TEXT NOT NULL DEFAULT '', ")
                    .append(StatTable.COLUMN_LAST_REBOOT_STAT)
                    .append(" REAL DEFAULT 0, ")
                    .append(StatTable.MONTH_STAT)
                    .append(" REAL DEFAULT 0, ")
                    .append(StatTable.COLUMN_UPDATE_TIME)
                    .append(" INTEGER DEFAULT 0 ")
                    .append(")");
            return sql;
        }
    }

    public static final String STAT_PATH = "stat";
    /**
     * These match BoostContract's codes; there is no clash because each provider builds its own
     * UriMatcher under its own authority.
     */
    public static final int URI_MATCHER_LIST = 1;
    public static final int URI_MATCHER_ITEM = 2;

    /**
     * These strings equal BoostContract's MIME types, so a type alone does not tell the two tables
     * apart.
     */
    static final String CONTENT_TYPE_LIST   = "vnd.android.cursor.dir/" + "vnd.com.pelrora.sercurity.internet.netcut" + ".list";
    static final String CONTENT_TYPE_ITEM   = "vnd.android.cursor.item/" + "vnd.com.pelrora.sercurity.internet.netcut" + ".item";

    /**
     * "stat/#"; the "#" accepts only an all-digit row id.
     */
    public static final String STAT_PATH_ITEM = STAT_PATH + "/#";
}
