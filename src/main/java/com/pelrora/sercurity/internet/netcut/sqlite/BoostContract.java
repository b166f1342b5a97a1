/*
 * Holds the names that BoostProvider and BoostTaskDao share for the table of per-package boost
 * times. These are the provider authority, the column names and the SQL that creates the table,
 * the URI paths and UriMatcher codes that route whole-table and single-row requests, and the MIME
 * types returned for each kind of URI.
 */
package com.pelrora.sercurity.internet.netcut.sqlite;

import android.net.Uri;
import android.provider.BaseColumns;

public class BoostContract {
    public static final String AUTHORITY="com.pelrora.sercurity.internet.netcut.authority";

    public static final class BoostTaskTable implements BaseColumns{
        public static final String COLUMN_PK_NAME="pk_name";
        public static final String COLUMN_TIME="time";

        public static final Uri CONTENT_URI= Uri.parse("content://"+AUTHORITY+"/boost");

        /**
         * Builds "CREATE TABLE IF NOT EXISTS boost_task ( _id INTEGER PRIMARY KEY AUTOINCREMENT,
         * pk_name TEXT NOT NULL DEFAULT '', time INTEGER DEFAULT 0 )". Running it again on an
         * existing table does nothing. The table is named boost_task while the URI path is boost.
         */
        public static StringBuffer createTableSql(){
            StringBuffer sql = new StringBuffer("CREATE TABLE IF NOT EXISTS ");
            sql.append("boost_task")
                    .append(" ( ")
                    .append(BoostTaskTable._ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                    .append(BoostTaskTable.COLUMN_PK_NAME)
                    .append(" TEXT NOT NULL DEFAULT '', ")
                    .append(BoostTaskTable.COLUMN_TIME)
                    .append(" INTEGER DEFAULT 0 ")
                    .append(")");
            return sql;
        }
    }

    public static final String BOOST_TASK_PATH = "boost";
    /**
     * Codes that BoostProvider's UriMatcher returns: 1 for the whole table, 2 for one row chosen
     * by _id.
     */
    public static final int URI_MATCHER_LIST     = 1;
    public static final int URI_MATCHER_ITEM     = 2;

    protected static final String CONTENT_TYPE_LIST   = "vnd.android.cursor.dir/" + "vnd.com.pelrora.sercurity.internet.netcut" + ".list";
    protected static final String CONTENT_TYPE_ITEM   = "vnd.android.cursor.item/" + "vnd.com.pelrora.sercurity.internet.netcut" + ".item";

    /**
     * Both path constants evaluate to "boost/#". In a UriMatcher pattern "#" matches one all-digit
     * segment, and the provider registers the _ITEM constant.
     */
    public static final String EXCEPTION_PACKAGE_PATH    = "boost/#";
    public static final String EXCEPTION_PACKAGE_PATH_ITEM = BOOST_TASK_PATH + "/#";
}
