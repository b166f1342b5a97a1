/*
 * Serves the boost_task table through a ContentProvider. onCreate takes the shared BoostDbHelper
 * and registers the path "boost" as the whole table and "boost/#" as a single row. query, update
 * and delete match each URI, and for a row URI they add an _id condition taken from the second
 * path segment; insert accepts only the whole-table URI. Writes call notifyChange on the
 * application's ContentResolver, and query cursors register for that URI, so open cursors hear of
 * later writes. onCreate sets both instance fields, so every other method depends on it having run
 * first.
 */
package com.pelrora.sercurity.internet.netcut.sqlite;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;

import java.util.HashMap;

public class BoostProvider extends ContentProvider {

    /**
     * Maps each of the three columns to itself; given to SQLiteQueryBuilder, it limits the columns
     * a caller may request in query to these.
     */
    private static java.util.HashMap<String, String> projectionMap;

    static {
        projectionMap = new HashMap<>();

        projectionMap.put(BoostContract.BoostTaskTable._ID, BoostContract.BoostTaskTable._ID);
        projectionMap.put(BoostContract.BoostTaskTable.COLUMN_PK_NAME, BoostContract.BoostTaskTable.COLUMN_PK_NAME);
        projectionMap.put(BoostContract.BoostTaskTable.COLUMN_TIME, BoostContract.BoostTaskTable.COLUMN_TIME);
    }

    private BoostDbHelper dbHelper;
    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        // Same singleton helper that StatProvider takes, so both providers work through one helper
        // object.
        this.dbHelper = BoostDbHelper.getInstance(this.getContext());
        this.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        this.uriMatcher.addURI(BoostContract.AUTHORITY, BoostContract.BOOST_TASK_PATH, BoostContract.URI_MATCHER_LIST);
        this.uriMatcher.addURI(BoostContract.AUTHORITY, BoostContract.EXCEPTION_PACKAGE_PATH_ITEM, BoostContract.URI_MATCHER_ITEM);

        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays null if anything in the try block throws, so callers must handle a null cursor.
        Cursor returnedCursor = null;
        try {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            switch (this.uriMatcher.match(uri)){
                case BoostContract.URI_MATCHER_LIST:
                    qb.setTables("boost_task");
                    qb.setProjectionMap(projectionMap);
                    break;
                case BoostContract.URI_MATCHER_ITEM:
                    qb.setTables("boost_task");
                    qb.setProjectionMap(projectionMap);
                    // The builder ANDs this _id clause with the caller's selection, e.g. boost/7
                    // plus "pk_name=?" becomes "_id=7" AND "(pk_name=?)".
                    qb.appendWhere(BoostContract.BoostTaskTable._ID + "=" + uri.getPathSegments().get(1));
                    break;
                // An unmatched URI is only logged and leaves no table set on the builder.
                default:
                    Logger.logError("Unknown URI " + uri);
                    break;
            }
            returnedCursor  = qb.query(this.dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
            // Registers the cursor on this URI, so a notifyChange from insert, update or delete
            // reaches its observers.
            returnedCursor.setNotificationUri(BoosterApplication.getAppContext().getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnedCursor;
    }

    @Override
    public String getType(Uri uri) {
        // Unknown URIs yield an empty string rather than null.
        String mimeType = "";
        switch (this.uriMatcher.match(uri)){
            case BoostContract.URI_MATCHER_LIST:
                mimeType = BoostContract.CONTENT_TYPE_LIST;
                break;
            case BoostContract.URI_MATCHER_ITEM:
                mimeType = BoostContract.CONTENT_TYPE_ITEM;
                break;
            default:
                Logger.logError("Unkown Uri :" + uri);
                break;
        }
        return mimeType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A null argument becomes an empty ContentValues, and the caller's object is copied rather
        // than passed to the database.
        ContentValues valuesCopy = values == null ?  new ContentValues() : new ContentValues(values);
        Uri insertUri = null;
        switch (this.uriMatcher.match(uri)){
            case BoostContract.URI_MATCHER_LIST:
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                long rowId = db.insert("boost_task", "", valuesCopy);
                if (rowId <= 0) {
                    Logger.logError("Failed insert");
                    insertUri = Uri.parse("");
                }
                else {
                    insertUri = ContentUris.withAppendedId(uri, rowId);
                    BoosterApplication.getAppContext().getContentResolver().notifyChange(insertUri, null);
                }

                break;
            // Row URIs and unknown URIs both end here, and the method returns null.
            default:
                Logger.logError("Unknown URI " + uri);
                break;
        }
        return insertUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleteCount = 0;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        switch (this.uriMatcher.match(uri)){
            case BoostContract.URI_MATCHER_LIST:
                // A null selection deletes every row in the table.
                deleteCount = db.delete("boost_task", selection, selectionArgs);
                break;
            case BoostContract.URI_MATCHER_ITEM:
                // The id is written into the clause as a literal, so selectionArgs bind only to
                // placeholders in the caller's selection. For example, id 7 with "pk_name=?" gives
                // "_id=7 AND (pk_name=?)".
                String id = uri.getPathSegments().get(1);
                deleteCount = db.delete("boost_task", BoostContract.BoostTaskTable._ID + "=" + id
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            default:
                Logger.logError("Unknown URI " + uri);
                // Unknown URIs return -1 and skip the notification below.
                return -1;
        }
        // Observers are notified even when no row was deleted.
        BoosterApplication.getAppContext().getContentResolver().notifyChange(uri, null);
        return deleteCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        int updateCount = 0;
        switch (this.uriMatcher.match(uri)){
            case BoostContract.URI_MATCHER_LIST:
                updateCount = db.update("boost_task", values, selection, selectionArgs);
                break;
            case BoostContract.URI_MATCHER_ITEM:
                String id = uri.getPathSegments().get(1);
                // Builds the where clause the same way delete does: the literal _id, then the
                // caller's selection in parentheses when it is non-empty.
                updateCount = db.update("boost_task", values, BoostContract.BoostTaskTable._ID + "=" + id
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            default:
                Logger.logError("Unknown URI " + uri);
                // Unknown URIs return -1 with no notification; matched URIs notify even when the
                // count is 0.
                return -1;
        }
        BoosterApplication.getAppContext().getContentResolver().notifyChange(uri, null);
        return updateCount;
    }

}
