/*
 * Serves the stat_task table through a ContentProvider under StatContract's authority. onCreate
 * registers "stat" as the whole table and "stat/#" as a single row, taking the same BoostDbHelper
 * singleton that BoostProvider uses. query, update and delete add an _id condition from the second
 * path segment for row URIs, and insert accepts only the whole-table URI. Writes call notifyChange
 * through the application's ContentResolver, and query cursors register on their URI, so open
 * cursors hear of later changes.
 */
package com.pelrora.sercurity.internet.netcut.sqlite.stat;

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
import com.pelrora.sercurity.internet.netcut.sqlite.BoostDbHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据端格式： 
 * <p>pkg_name--String--包名
 * <p>last_reboot_stat---double
 * <p>month_stat---double
 * <p>update_time---long
 */
public class StatProvider extends ContentProvider {
	/**
	 * Maps each of the five columns to itself, limiting what a query projection may name to these
	 * columns.
	 */
	private static Map<String,String> projectionMap;

    static {
    	projectionMap = new HashMap<>();

    	projectionMap.put(StatContract.StatTable._ID,StatContract.StatTable._ID);
    	projectionMap.put(StatContract.StatTable.COLUMN_PKG_NAME,StatContract.StatTable.COLUMN_PKG_NAME);
    	projectionMap.put(StatContract.StatTable.COLUMN_LAST_REBOOT_STAT,StatContract.StatTable.COLUMN_LAST_REBOOT_STAT);
    	projectionMap.put(StatContract.StatTable.MONTH_STAT,StatContract.StatTable.MONTH_STAT);
    	projectionMap.put(StatContract.StatTable.COLUMN_UPDATE_TIME,StatContract.StatTable.COLUMN_UPDATE_TIME);
    }


    private BoostDbHelper dbHelper;

    private UriMatcher uriMatcher;

	@Override
	public boolean onCreate() {
		dbHelper = BoostDbHelper.getInstance(this.getContext());
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(StatContract.AUTHORITY, StatContract.STAT_PATH, StatContract.URI_MATCHER_LIST);
		// Since "#" matches only digits, the second path segment read in the row branches is
		// always a numeric id.
		uriMatcher.addURI(StatContract.AUTHORITY, StatContract.STAT_PATH_ITEM, StatContract.URI_MATCHER_ITEM);
		
		return true;
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Any exception in the try block leaves this null, and the null is returned.
		Cursor returnedCursor = null;
		try {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			switch (uriMatcher.match(uri)) {
			case StatContract.URI_MATCHER_LIST:
				qb.setTables("stat_task");
				qb.setProjectionMap(StatProvider.projectionMap);
				break;
			case StatContract.URI_MATCHER_ITEM:
				qb.setTables("stat_task");
				qb.setProjectionMap(StatProvider.projectionMap);
				// The builder ANDs this clause with the caller's selection; for example, stat/3
				// with "pkg_name=?" becomes "_id=3" AND "(pkg_name=?)".
				qb.appendWhere(StatContract.StatTable._ID + "=" + uri.getPathSegments().get(1));
				break;
			// An unmatched URI is only logged, leaving the builder without a table.
			default:
				Logger.logError("Unknown URI " + uri);
				break;
			}
			returnedCursor = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null,
					sortOrder);
			// Registers the cursor for change notifications on the queried URI.
			returnedCursor.setNotificationUri(BoosterApplication.getAppContext().getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnedCursor;
	}
	
	@Override
	public String getType(Uri uri) {
		// An unknown URI gives an empty string rather than null.
		String mimeType = "";
		switch (uriMatcher.match(uri)) {
		case StatContract.URI_MATCHER_LIST:
			mimeType = StatContract.CONTENT_TYPE_LIST;
			break;
		case StatContract.URI_MATCHER_ITEM:
			mimeType = StatContract.CONTENT_TYPE_ITEM;
			break;
		default:
			Logger.logError("Unkown Uri :" + uri);
			break;
		}
		return mimeType;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// A null argument becomes an empty ContentValues; otherwise the insert works on a copy of
		// the caller's values.
		ContentValues valuesCopy = values == null ? new ContentValues() : new ContentValues(values);
		Uri insertUri = null;
		switch (uriMatcher.match(uri)) {
		case StatContract.URI_MATCHER_LIST:
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			long rowId = db.insert("stat_task", "", valuesCopy);
			if (rowId <= 0) {
				Logger.logError("Failed insert");
				insertUri = Uri.parse("");
			} else {
				insertUri = ContentUris.withAppendedId(uri, rowId);
				BoosterApplication.getAppContext().getContentResolver().notifyChange(insertUri, null);
			}
			break;
		// Row URIs are not accepted for insert and, like unknown URIs, return null.
		default:
			Logger.logError("Unknown URI " + uri);
			break;
		}
		return insertUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deleteCount = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case StatContract.URI_MATCHER_LIST:
			// A null selection removes every row in stat_task.
			deleteCount = db.delete("stat_task", selection, selectionArgs);
			break;
		case StatContract.URI_MATCHER_ITEM:
			// The id is added as a literal, so selectionArgs fill only the caller's placeholders:
			// id 3 with "pkg_name=?" gives "_id=3 AND (pkg_name=?)".
			String id = uri.getPathSegments().get(1);
			deleteCount = db.delete("stat_task",
					StatContract.StatTable._ID + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
					selectionArgs);
			break;
		default:
			Logger.logError("Unknown URI " + uri);
			// Returns -1 and skips the notification for unknown URIs.
			return -1;
		}
		// Notifies even if the delete removed no rows.
		BoosterApplication.getAppContext().getContentResolver().notifyChange(uri, null);
		return deleteCount;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int updateCount = 0;
		switch (uriMatcher.match(uri)) {
		case StatContract.URI_MATCHER_LIST:
			updateCount = db.update("stat_task", values, selection, selectionArgs);
			break;
		case StatContract.URI_MATCHER_ITEM:
			String id = uri.getPathSegments().get(1);
			// Same clause building as delete: the literal _id, followed by the caller's selection
			// in parentheses when it is non-empty.
			updateCount = db.update("stat_task", values,
					StatContract.StatTable._ID + "=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
					selectionArgs);
			break;
		default:
			Logger.logError("Unknown URI " + uri);
			// Unknown URIs return -1 without notifying; matched URIs notify whatever the count.
			return -1;
		}
		BoosterApplication.getAppContext().getContentResolver().notifyChange(uri, null);
		return updateCount;
	}
}
