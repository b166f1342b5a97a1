/*
 * Opens one SQLite file, wifi_boost.db at version 1, and creates the boost, stat and wifi-check
 * tables in it; the boost and stat providers both use this single instance.
 */
package com.pelrora.sercurity.internet.netcut.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.sqlite.stat.StatContract;
import com.pelrora.sercurity.internet.netcut.sqlite.wificheck.WifiCheckDbHelper;

public class BoostDbHelper extends SQLiteOpenHelper {

    private static BoostDbHelper instance = null;

    private BoostDbHelper(Context context) {
        super(context, "wifi_boost.db",null,1);
    }

    /**
     * The first caller's context builds the instance, and later calls return that instance and
     * ignore their argument.
     */
    public static BoostDbHelper getInstance(Context context){
        synchronized(BoostDbHelper.class){
            if(instance == null)
                instance = new BoostDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.logDebugTagged("db","DatabaseHelper  onCreate");
        db.execSQL(BoostContract.BoostTaskTable.createTableSql().toString());
        db.execSQL(StatContract.StatTable.createTableSql().toString());
        db.execSQL(WifiCheckDbHelper.WifiCheckTable.createTableSql().toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Re-running the IF NOT EXISTS statements on every open ensures the stat and wifi-check tables
     * exist in any opened file, including one whose onCreate did not make them. When the tables
     * exist, the statements do nothing.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL(StatContract.StatTable.createTableSql().toString());
        db.execSQL(WifiCheckDbHelper.WifiCheckTable.createTableSql().toString());
    }
}
