package com.pelrora.sercurity.internet.netcut.sqlite.wificheck;

import android.provider.BaseColumns;

/**
 * Schema of the wifi_check table, created by BoostDbHelper: one row per checked network with its
 * risk level and the check time.
 */
public class WifiCheckDbHelper {

    public static final class WifiCheckTable implements BaseColumns {
        public static final String COLUMN_SSID = "ssid";
        public static final String COLUMN_LEVEL = "level";
        public static final String COLUMN_TIME = "time";

        /**
         * IF NOT EXISTS, because BoostDbHelper runs it again on every open.
         */
        public static StringBuffer createTableSql() {
            StringBuffer sql = new StringBuffer("CREATE TABLE IF NOT EXISTS ");
            sql.append("wifi_check")
                    .append(" ( ")
                    .append(WifiCheckTable._ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                    .append(WifiCheckTable.COLUMN_SSID)
                    .append(" TEXT NOT NULL DEFAULT '', ")
                    .append(WifiCheckTable.COLUMN_LEVEL)
                    .append(" INTEGER DEFAULT 0, ")
                    .append(WifiCheckTable.COLUMN_TIME)
                    .append(" INTEGER DEFAULT 0 ")
                    .append(")");
            return sql;
        }
    }
}
